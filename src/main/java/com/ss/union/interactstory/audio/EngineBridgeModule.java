/*
 * Holds handlers that each take a BridgeContext plus JSON parameters and then act on the host
 * activity, app-wide state in the AppContext singleton, the network or login, before replying
 * through the context. Most handlers first check the context and its activity, and return without
 * replying when either is missing. Dialog buttons and shelf requests run through
 * dispatchDialogResult, addBookToShelf and sendBridgeResult, which build a JSON object with a
 * "status" field. fetch, open, thirdPartyAuth and the user and logout handlers reply through
 * BridgeResponses instead. Every method begins with a PatchProxy check and skips its whole body
 * when that check reports the call as supported.
 */
package com.ss.union.interactstory.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.base.fragment.BaseEngineWebFragment;
import com.ss.union.interactstory.detail.DetailEventBus;
import com.ss.union.interactstory.settings.ISetting;
import com.ss.union.interactstory.tiktokapi.TikTokEntryActivity;
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.login.LoginManager;
import com.ss.union.model.User;
import com.ss.union.net.NetConfig;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.interactstory.InteractRequests;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.widget.dialog.MessageDialog;
import com.ss.union.widget.util.StatusBarUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EngineBridgeModule {
    /**
     * Passed as an argument to every PatchProxy.proxy call in this class. The shown code never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // type: 1 confirm, 2 cancel, 3 replay, 4 add to shelf, 5 exit
    private void dispatchDialogResult(@com.bytedance.sdk.bridge.a.b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, int type, long bookId) {
        // Any type outside 1 to 5 falls through the switch, and no reply is sent. Only case 4
        // reads bookId, and it replies later from the network callback rather than here. alert
        // passes -1 because it only ever dispatches types 1 and 2.
        if (PatchProxy.proxy(new Object[]{bridgeContext, new Integer(type), new Long(bookId)}, this, changeQuickRedirect, false, 7363).isSupported) {
            return;
        }
        // A fresh object is made on each call. In case 4 it is handed to addBookToShelf, whose
        // callback fills it in and sends it, so it must not be reused after the switch.
        JSONObject jsonObject = new JSONObject();
        switch (type) {
            case 1:
                try {
                    jsonObject.put("status", "on_dialog_confirm");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendBridgeResult(bridgeContext, jsonObject);
                break;
            case 2:
                try {
                    jsonObject.put("status", "on_dialog_cancel");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendBridgeResult(bridgeContext, jsonObject);
                break;
            case 3:
                try {
                    jsonObject.put("status", "on_dialog_replay");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendBridgeResult(bridgeContext, jsonObject);
                break;
            case 4:
                addBookToShelf(bridgeContext, bookId, jsonObject);
                break;
            case 5:
                try {
                    jsonObject.put("status", "on_dialog_exit");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendBridgeResult(bridgeContext, jsonObject);
                break;
        }

    }

    private void sendBridgeResult(@com.bytedance.sdk.bridge.a.b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, JSONObject jsonObject) {
        // Wraps the given JSON with the message "success" and hands it to the context. A null
        // context makes this a silent no-op, so callbacks that fire after the page is gone do
        // nothing.
        if (PatchProxy.proxy(new Object[]{bridgeContext, jsonObject}, this, changeQuickRedirect, false, 7346).isSupported) {
            return;
        }
        if (null != bridgeContext) {
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(jsonObject, "success"));
        }
    }

    private void addBookToShelf(@com.bytedance.sdk.bridge.a.b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, long bookId, JSONObject jsonObject) {
        // Starts the add-to-shelf request and replies only from its callback, using the caller's
        // jsonObject as the reply body. Both outcomes reply exactly once per call, either with a
        // success status or with a failure status plus error details.
        if (PatchProxy.proxy(new Object[]{bridgeContext, new Long(bookId), jsonObject}, this, changeQuickRedirect, false, 7348).isSupported) {
            return;
        }
        ISInterfaceProvider.getInterface().addToBookShelf(bookId)
                .compose(RxSchedulers.scheduler())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, changeQuickRedirect, false, 7335).isSupported) {
                            return;
                        }
                        try {
                            // DetailEventBus is told the book is now enabled before the status is
                            // set. If a JSONException is thrown here, the reply is still sent,
                            // only without a "status" field.
                            DetailEventBus.publishEnable(bookId, true);
                            jsonObject.put("status", "on_dialog_addShelf_success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendBridgeResult(bridgeContext, jsonObject);
                    }

                    public void onFail(NetException netException) {
                        if (PatchProxy.proxy(new Object[]{netException}, this, changeQuickRedirect, false, 7334).isSupported) {
                            return;
                        }
                        try {
                            // On failure the reply carries the failure status and an "extra"
                            // object with the exception's code and message. For example, a server
                            // error with code 1001 yields extra
                            // {"error_code":1001,"error_msg":...}.
                            jsonObject.put("status", "on_dialog_addShelf_fail");
                            JSONObject errorExtra = new JSONObject();
                            try {
                                errorExtra.put("error_code", netException.getCode());
                                errorExtra.put("error_msg", netException.getErrorMessage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonObject.put("extra", errorExtra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendBridgeResult(bridgeContext, jsonObject);
                    }

                });
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "is_alert")
    void alert(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "title") String title,
            @com.bytedance.sdk.bridge.a.d_2(a = "message") String message,
            @com.bytedance.sdk.bridge.a.d_2(a = "type") int type,
            @com.bytedance.sdk.bridge.a.d_2(a = "cancel") int cancel,
            @com.bytedance.sdk.bridge.a.d_2(a = "confirm_text") String confirmText,
            @com.bytedance.sdk.bridge.a.d_2(a = "cancel_text") String cancelText,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Builds and shows a dialog from the given title and message. Button clicks report back
        // through dispatchDialogResult, so the reply comes when the user taps, not when the dialog
        // opens.
        if (PatchProxy.proxy(new Object[]{bridgeContext, title, message, new Integer(type), new Integer(cancel), confirmText, cancelText, allParams}, this, changeQuickRedirect, false, 7347).isSupported) {
            return;
        }
        // Without an activity there is nothing to attach the dialog to, so the call ends with only
        // a log line and no reply.
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        MessageDialog alertDialog = MessageDialog.createWithLayout(bridgeContext.getActivity(), R.layout.is_dialog_shop);
        // Outside touches cancel the dialog only when cancel is 0. With cancel set to 1, the user
        // has to press a button.
        alertDialog.setTitle(title)
                .setContent(message)
                .hideClose()
                .setTouchOutsideCancelable(cancel == 0);
        // For type 1, the left button shows cancelText and reports type 2 (cancel), and the right
        // button shows confirmText and reports type 1 (confirm).
        if (type == 1) {
            alertDialog.setLeftButton(cancelText, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7341).isSupported) {
                        dispatchDialogResult(bridgeContext, 2, -1);
                    }
                }
            }).setRightButton(confirmText, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7340).isSupported) {
                        dispatchDialogResult(bridgeContext, 1, -1);
                    }
                }
            });
        } else if (type == 2) {
            // For type 2, a single button is shown with confirmText, and it reports confirm.
            alertDialog.setLeftButton(confirmText, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7342).isSupported) {
                        dispatchDialogResult(bridgeContext, 1, -1);
                    }
                }
            }).showSingleButton();
        }
        // For a type other than 1 or 2, no button listeners are attached, so the dialog still
        // appears but nothing in this method ever replies.
        alertDialog.show();
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "recordStoryOptionCount")
    void recordStoryOptionCount(@com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                                @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams) {
        // Counts option choices in the story and, on some of them, broadcasts a request to show
        // the save-progress tip next to the option's on-screen bounds.
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7353).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null || allParams == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        // The rect is set only after all four of top, left, right and bottom parse. If any of them
        // is missing, the rect stays 0,0,0,0, and the count still advances.
        final Rect rect = new Rect();
        try {
            final int top = allParams.getInt("top");
            final int left = allParams.getInt("left");
            final int right = allParams.getInt("right");
            final int bottom = allParams.getInt("bottom");
            rect.set(left, top, right, bottom);
        } catch (JSONException e) {
            Logger.e("CommonModule", "recordStoryOptionCount Json 解析异常：" + e.getLocalizedMessage());
        }
        Logger.i("CommonModule", "recordStoryOptionCount:"+rect.toString());


        // Every fifth option shows the save tip, at most three times, unless progress was already saved
        int showCount = AppContext.getInstanceOrDefault().getOptionShowCount() + 1;
        // The counter is stored before the check, so every call counts, whether or not a tip
        // appears. For example, a stored count of 9 becomes 10 here.
        AppContext.getInstanceOrDefault().setOptionShowCount(showCount);
        int tipsHasShowCount = AppContext.getInstanceOrDefault().getShowTipsCount();
        // Worked case: with progress unsaved, a count of 10 and tips shown 2 times, 10 % 5 == 0
        // and 2 < 3 both hold, so the tip is shown and the tip count becomes 3. At count 15 the
        // tip count is 3, so no tip is shown.
        if (!AppContext.getInstanceOrDefault().isSaveProgress() && tipsHasShowCount < 3 && showCount % 5 == 0) {
            AppContext.getInstanceOrDefault().setShowTipsCount(tipsHasShowCount + 1);
            Intent intent = new Intent("show_tips");
            // The option bounds travel with the local broadcast under "arg_engine_border", so
            // whichever receiver handles "show_tips" can place the tip.
            intent.putExtra("arg_engine_border",rect);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager
                    .getInstance(bridgeContext.getActivity().getApplicationContext()).sendBroadcast(intent);
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "show archived tips."));
        } else {
            // This reply covers every case where no tip is shown, including a count that is not a
            // multiple of five and progress that has already been saved.
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a("over the tips count for 3."));
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "recordIsOpenedWork")
    void recordIsOpenedWork(@com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                                @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams) {
        // Marks that a work has been opened and, on the first opening, broadcasts which guide to
        // show. It relies on two persisted one-shot flags in AppContext.
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7369).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null || allParams == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        Log.e("PlayerModule", "recordIsOpenedWork: 作品成功打开");
        // OpenedWorkEvent is posted on every call that passes the null checks, even when no guide
        // is shown afterwards.
        org.greenrobot.eventbus.EventBus.getDefault().post(new OpenedWorkEvent());
        boolean show = false;
        AppContext appContext = AppContext.getInstanceOrDefault();
        boolean openedWork = appContext.isOpenedWork();
        boolean openedDanmu = appContext.isOpenedDanmu();
        // Once both flags are set, no broadcast is sent, and the reply says the guide was already
        // shown.
        if (openedWork && openedDanmu) {
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "static guide has showed"));
            return;
        }
        if (!openedWork) {
            appContext.setOpenedWork(true);
            show = true;
        }
        if (!openedDanmu) {
            appContext.setOpenedDanmu(true);
        }
        Intent intent = new Intent();
        // If the work flag was unset, the static guide action is sent, even when the danmu flag
        // was also unset. Only when the work flag was already set and the danmu flag was not is
        // the danmu action sent. Both cases send the same "show static guide" reply.
        intent.setAction(show ? "action_show_staticguide_view" : "action_show_dan_mu_view");
        androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(bridgeContext.getActivity().getApplicationContext()).sendBroadcast(intent);
        bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "show static guide"));
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "recordUserSaveProgress")
    void recordUserSaveProgress(@com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams) {
        // Sets the persisted save-progress flag, which stops recordStoryOptionCount from showing
        // further tips. allParams is only null-checked, and its content is not read.
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7362).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null || allParams == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        AppContext.getInstanceOrDefault().setSaveProgress(true);
        bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "record success"));
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "isAddShelf")
    void addShelf(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "bookId") long bookId,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Sends a fresh JSONObject to addBookToShelf, so the reply holds only the shelf status
        // fields. When the guard fails, no request is made and no reply is sent.
        if (PatchProxy.proxy(new Object[]{bridgeContext, new Long(bookId), allParams}, this, changeQuickRedirect, false, 7351).isSupported) {
            return;
        }
        Log.e("CommonModule", "addShelf " + allParams.toString());
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        addBookToShelf(bridgeContext, bookId, new JSONObject());
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "close")
    void finishCurActivity(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Finishes the current activity directly and sends no reply.
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7344).isSupported) {
            return;
        }
        Log.e("CommonModule", "finishCurActivity " + allParams.toString());
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            Log.i("story_app", "alert: bridgeContext == null " + (bridgeContext == null));
            return;
        }
        bridgeContext.getActivity().finish();
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "is_toast")
    void toast(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "text", h = true) String text,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Shows a short toast with the given text and replies with success. Empty text or a
        // missing activity is answered with a message instead of a toast.
        if (PatchProxy.proxy(new Object[]{bridgeContext, text, allParams}, this, changeQuickRedirect, false, 7349).isSupported) {
            return;
        }
        Activity activity = bridgeContext.getActivity();
        if (activity == null || TextUtils.isEmpty(text)) {
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a("Text is empty, or activity is null."));
            return;
        }
        ToastUtils.makeText(activity, text, Toast.LENGTH_SHORT).show();
        bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "toast success."));
    }

    // Performs a GET or POST request to the app's own server on behalf of the web page
    @com.bytedance.sdk.bridge.a.c_2(a = "is_fetch", b = "public")
    void fetch(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // All checks and the request run inside the Observable's subscribe. Every rejection is
        // therefore raised as a NetException with code -1 and reaches the error consumer below,
        // rather than returning early.
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7354).isSupported) {
            return;
        }
        final Gson gson = new Gson();
        io.reactivex.Observable flowable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 7333).isSupported) {
                    return;
                }
                // The checks run in this order: "url" is present, it passes the scheme and host
                // check, "method" is present, and the method is GET or POST. The first check that
                // fails decides the error text.
                if (!params.has("url")) {
                    emitter.onError(new NetException(-1, "illegal url", null));
                    return;
                }
                String url = params.optString("url");
                // For example, a URL starting with https whose host equals the host of
                // NetConfig.getBaseUrl() passes. A URL with a different host, or one starting with
                // "ftp", fails as "illegal url".
                if (!url.startsWith("http") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(NetConfig.getBaseUrl()).getHost())) {
                    emitter.onError(new NetException(-1, "illegal url", null));
                    return;
                }
                if (!params.has("method")) {
                    emitter.onError(new NetException(-1, "illegal method", null));
                    return;
                }
                String method = params.optString("method");
                // "needCommonParams" defaults to false and is passed straight through to
                // InteractRequests for both GET and POST.
                boolean handlePrefix = params.optBoolean("needCommonParams", false);
                // For GET, "params" becomes the query map and "header" becomes the header list.
                // Either of them is null when its key is absent or not a JSON object.
                if ("GET".equals(method)) {
                    HashMap<String, String> getParam = parseStringMap(params, gson, "params");
                    List<com.bytedance.retrofit2.b.b_2> headers = parseHeaderList(params, gson);
                    String response = InteractRequests.get(url, getParam, headers, handlePrefix);
                    emitter.onNext(response);
                    emitter.onComplete();
                } else if ("POST".equals(method)) {
                    // For POST, "params" is still used as the query map, and "data" supplies the
                    // form body map.
                    HashMap<String, String> getParam = parseStringMap(params, gson, "params");
                    HashMap<String, String> postParam = parseStringMap(params, gson, "data");
                    List<com.bytedance.retrofit2.b.b_2> headers = parseHeaderList(params, gson);
                    String response = InteractRequests.postText(url, getParam, postParam, headers, handlePrefix);
                    emitter.onNext(response);
                    emitter.onComplete();
                } else {
                    // The comparison is case-sensitive, so "get", "PUT" and any other value are
                    // rejected as "illegal method".
                    emitter.onError(new NetException(-1, "illegal method", null));
                }
            }
        }).compose(RxSchedulers.scheduler());
        // When the activity supports RxLifecycle, the subscription is disposed when the activity
        // is destroyed, so no reply is attempted after that point.
        if (bridgeContext.getActivity() instanceof RxAppCompatActivity) {
            flowable = flowable.compose(((RxAppCompatActivity) bridgeContext.getActivity()).bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY));
        }
        flowable.subscribe(new io.reactivex.functions.Consumer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(String s) throws Exception {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7336).isSupported) {
                    return;
                }
                // The response text must be a JSON object. If new JSONObject throws, RxJava's
                // lambda observer passes that exception to the error consumer, and the page
                // receives its message as an error.
                BridgeResponses.sendStatus(bridgeContext, "is_fetch", new JSONObject(s));
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7337).isSupported) {
                    return;
                }

                // Validation and network failures arrive as NetException and report
                // getErrorMessage. Any other throwable, such as a JSON parse failure, reports
                // getMessage.
                if (throwable instanceof NetException) {
                    BridgeResponses.sendError(bridgeContext, "is_fetch", ((NetException) throwable).getErrorMessage());
                } else {
                    BridgeResponses.sendError(bridgeContext, "is_fetch", throwable.getMessage());
                }
            }
        });
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "is_open", b = "public")
    void open(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // Opens the URL from "url" through UrlRouter and replies with a status, or replies with
        // "illegal url" when the key is absent or its value is empty.
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7359).isSupported) {
            return;
        }
        if (!params.has("url")) {
            BridgeResponses.sendError(bridgeContext, "is_open", "illegal url");
            return;
        }
        String url = params.optString("url");
        // optString returns an empty string for a null value, so this check also rejects a null
        // "url".
        if (TextUtils.isEmpty(url)) {
            BridgeResponses.sendError(bridgeContext, "is_open", "illegal url");
        } else {
            // The success status is sent right after openUrl returns. It does not confirm that any
            // screen actually opened.
            UrlRouter.openUrl(bridgeContext.getActivity(), url);
            BridgeResponses.sendStatus(bridgeContext, "is_open");
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "is_close", b = "public")
    void close(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // Closes the engine page without replying. Inside FictionPlayerActivity, it prefers the
        // engine fragment's own finish path.
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7364).isSupported) {
            return;
        }
        Log.e("EngineWebFragment", "allParams: " + params.toString());
        Activity activity = bridgeContext.getActivity();
        if (activity == null) {
            return;
        }
        // When the fragment tagged "ENGINE_TAG" is a BaseEngineWebFragment, finishWithResult is
        // called and the activity is not finished here.
        if (activity instanceof FictionPlayerActivity) {
            Fragment fragment = ((FictionPlayerActivity) activity).getSupportFragmentManager().findFragmentByTag("ENGINE_TAG");
            if (fragment instanceof BaseEngineWebFragment) {
                ((BaseEngineWebFragment) fragment).finishWithResult();
                return;
            }
        }
        // Any other activity, or a missing or differently typed fragment, leads to the activity
        // being finished directly.
        activity.finish();
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "thirdPartyAuth",b = "public")
    void thirdPartyAuth(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // Starts a third-party authorisation for the platform named in "platform" and replies
        // asynchronously from the listener. Unsupported platforms get an error right away.
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7360).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            return;
        }
        final String platform = params.optString("platform");
        // Only the exact value "aweme_v2" is handled. Any other value, including an empty one,
        // goes to the error branch at the end.
        if (!TextUtils.isEmpty(platform) && TextUtils.equals("aweme_v2", platform)) {
            com.bytedance.sdk.account.platform.b.c_2.a(AppContextHolder.getApplication(),
                    new com.bytedance.sdk.account.platform.douyin.b_2[]{});
            com.bytedance.sdk.account.platform.b.f request = new com.bytedance.sdk.account.platform.b.f();
            // The request is filled with a scope set holding only "user_info", a fixed string, and
            // the entry activity's class name.
            HashSet<String> setScope = new HashSet<>();
            setScope.add("user_info");
            request.a = setScope;
            request.d = "3031";
            request.e = TikTokEntryActivity.class.getName();
            com.bytedance.sdk.account.platform.a.d_2 platformApi = com.bytedance.sdk.account.platform.b.c_2.a(com.bytedance.sdk.account.platform.a.d_2.class);
            com.bytedance.sdk.account.platform.b.a_2 listener = new com.bytedance.sdk.account.platform.b.a_2() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void a(Bundle resp) {
                    if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 7338).isSupported) {
                        return;
                    }
                    JSONObject extra = new JSONObject();
                    // Bundle.getString returns null when "auth_code" is absent, and JSONObject.put
                    // with a null value removes the key. In that case the reply carries no "code"
                    // field.
                    String code = resp.getString("auth_code");
                    try {
                        extra.put("code", code);
                        extra.put("platform_app_id", "YOUR_PLATFORM_APP_ID");
                        extra.put("platform", platform);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BridgeResponses.sendStatus(bridgeContext, "thirdPartyAuth", extra);
                }

                public void b(com.bytedance.sdk.account.platform.b.b_2 error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 7339).isSupported) {
                        return;
                    }
                    JSONObject extra = new JSONObject();
                    try {
                        // On failure, the error's logid field goes into the extra object. The
                        // error's other two fields are passed to sendErrorExtra as the message and
                        // the code text.
                        extra.put("logid", error.a);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BridgeResponses.sendErrorExtra(bridgeContext, "thirdPartyAuth", error.c, String.valueOf(error.d), extra);
                }
            };
            if (null != platformApi) {
                // Which of the API's two calls is made depends on the OAuth version from
                // LoginManager. A version of 2 or higher picks the first call.
                if (LoginManager.getInstance().getDyAppOauthVersion() >= 2) {
                    platformApi.a(bridgeContext.getActivity(), request, listener);
                } else {
                    platformApi.b(bridgeContext.getActivity(), request, listener);
                }
            } else {
                // When no API implementation is obtained, the page gets an error with an empty
                // message.
                BridgeResponses.sendError(bridgeContext, "thirdPartyAuth", "");
            }
        } else {
            BridgeResponses.sendError(bridgeContext, "thirdPartyAuth", "the platform param is null or the platform is not supported");
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "is_getABConfig")
    void getAbConfig(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // Replies with status "on_ab_config" and the ad A/B config from ISetting under "extra". It
        // also reports the config as the analytics event "client_ab_config".
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7345).isSupported) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject adABTestConfig = com.bytedance.news.common.settings.e.a(ISetting.class).getAdAbConfig();
            extra.put("status", "on_ab_config");
            // When the config is null, the reply has only the status and no "extra" field.
            if (adABTestConfig != null) {
                extra.put("extra", adABTestConfig);
                Log.e("EngineWebFragment", "getAbConfig: adAbConfig=" + adABTestConfig.toString());
            }
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null config is reported as an
            // empty object.
            jsonObject.put("extra", adABTestConfig);
            EventUtils.reportJson("client_ab_config", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != bridgeContext) {
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(extra, "success"));
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "joinQQGroup", b = "public")
    void joinQQGroup(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject params
    ) {
        // Opens a group through ISUtils with the key from the parameters. Empty params, a missing
        // key or a missing activity each end with only a log line and no reply.
        if (PatchProxy.proxy(new Object[]{bridgeContext, params}, this, changeQuickRedirect, false, 7355).isSupported) {
            return;
        }
        if (params == null || params.length() == 0) {
            Log.e("story_app", "joinQQGroup: method params is empty.");
        } else {
            String qqKey = params.optString("QQKey");
            // optString gives an empty string when the key is absent, so a missing key is caught
            // here together with an empty one.
            if (TextUtils.isEmpty(qqKey)) {
                Log.e("story_app", "joinQQGroup: QQKey should not be null.");
                return;
            }

            if (bridgeContext == null || bridgeContext.getActivity() == null) {
                Log.e("story_app", "joinQQGroup: bridgeContext is null.");
            } else {
                ISUtils.openQqGroup(bridgeContext.getActivity(), qqKey);
                bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "joinQQGroup success"));
            }
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "onEvent")
    void sendEvent(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "event") String event,
            @com.bytedance.sdk.bridge.a.d_2(a = "params") JSONObject params,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Reports an analytics event named by "event" with "params" as its payload. The reply is
        // success even when the event name is empty and nothing was reported.
        if (PatchProxy.proxy(new Object[]{bridgeContext, event, params, allParams}, this, changeQuickRedirect, false, 7356).isSupported) {
            return;
        }
        Log.e("EngineWebFragment", " all_params=" + allParams);
        if (!TextUtils.isEmpty(event)) {
            // A missing payload becomes an empty object, so appendAdTicketsState and reportJson
            // always receive a non-null object.
            if (params == null) {
                params = new JSONObject();
            }
            appendAdTicketsState(event, params);
            EventUtils.reportJson(event, params);
        }
        // This check runs even when event is empty. It is false for null or any name other than
        // the two touch events.
        if (isEngineTouchEvent(event)) {
            NormalFloatingViewControl.Companion.getINSTANCE().getFloatViewModel().getHasNewLine().setValue(Boolean.valueOf(true));
        }
        // The reply is sent unconditionally, so a page cannot tell from it whether the event was
        // reported.
        bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(new JSONObject(), "event send success!    "));
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "getClientCommonParams", b = "public")
    void getClientCommonParams(
            @com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
            @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams
    ) {
        // Returns the client's common request parameters as a query string under
        // extra.common_params, starting with "?".
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7343).isSupported) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "getClientCommonParams");
            HashMap<String, String> commonParams = new HashMap<>();
            InteractRequests.addCommonParams(commonParams, true);
            // The "?" is always present. When InteractRequests adds no parameters, the result is
            // just "?", and otherwise it is "?" followed by the encoded pairs.
            StringBuilder paramBuilder = new StringBuilder("?");
            String commonParamsStr = "";
            if(!commonParams.isEmpty()) {
                List<Pair<String, String>> pairs = new ArrayList<>();
                for(Map.Entry<String, String> entry : commonParams.entrySet()) {
                    pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
                }
                // The map entries are copied into a list of pairs first, because the encoder takes
                // pairs and a charset name. The iteration order of the HashMap decides the order
                // of the pairs.
                commonParamsStr = l.a(pairs, "UTF-8");
            }
            paramBuilder.append(commonParamsStr);
            JSONObject extra = new JSONObject();
            extra.put("common_params", paramBuilder.toString());
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != bridgeContext) {
            bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(jsonObject, "success"));
        }
    }

    void appendAdTicketsState(String event, JSONObject params) {
        // For the two ad button events, this adds "adtickets_state". It holds the current user's
        // coupon count as text, or "none" when there is no user or the count is 0. For example, 3
        // coupons give "3".
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 7350).isSupported) {
            return;
        }
        if(event.equals("ad_button_click") || event.equals("ad_button_show")) {
            User user = AppContext.getInstanceOrDefault().getCurrentUser();
            int coupons = user != null ? user.getCoupons() : 0;
            try {
                params.put("adtickets_state", coupons != 0 ? "" + coupons : "none");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isEngineTouchEvent(String name) {
        // A supported patch supplies the boolean result. Otherwise, only the two engine touch and
        // menu event names return true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 7352);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "engine_game_screen_touch".equals(name) || "engine_game_menu_btnclick".equals(name);
    }

    static final void sendLogoutResult(@com.bytedance.sdk.bridge.a.b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, LoginManager.LoginResult result) {
        // Turns a LoginManager result into an "on_logout" reply. newUser true sends a success
        // status, and any other result sends an error with its message and numeric code as text.
        if (PatchProxy.proxy(new Object[]{bridgeContext, result}, null, changeQuickRedirect, true, 7368).isSupported) {
            return;
        }
        if (result.newUser) {
            BridgeResponses.sendStatus(bridgeContext, "on_logout");
        } else {
            BridgeResponses.sendErrorExtra(bridgeContext, "on_logout", result.errorMessage, String.valueOf(result.errorCode));
        }
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "getAppUserInfo", b = "public")
    void getAppUserInfo(@com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject jsonObject) {
        // Replies with device, app and user details for the page, built from the default common
        // parameters plus the status bar height and, when logged in, the user id.
        if (PatchProxy.proxy(new Object[]{bridgeContext, jsonObject}, this, changeQuickRedirect, false, 7361).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            return;
        }
        try {
            Map<String, String> commonParams = new HashMap();
            // addDefaultCommonParams fills the map that the keys below read from. A key it does
            // not supply gives null, and put with null leaves that key out of the reply.
            InteractRequests.addDefaultCommonParams(commonParams);
            JSONObject extra = new JSONObject();
            // The status bar height is measured against the bridge activity, which the guard above
            // has already checked for null.
            extra.put("statusBarHeight", StatusBarUtils.getStatusBarHeight((Context) bridgeContext.getActivity()));
            if (AppContext.getInstanceOrDefault().getCurrentUser() != null) {
                extra.put("user_id", AppContext.getInstanceOrDefault().getCurrentUser().getId());
            }
            extra.put("", (commonParams).get(""));
            // Several reply keys are renamed from the common parameter names. device_model comes
            // from "device_brand", appVersion from "version_name", both appVersonCode and
            // versionCode from "manifest_version_code", and both innerAppName and appName from
            // "app_name".
            extra.put("device_id", commonParams.get("device_id"));
            extra.put("netType", commonParams.get(""));
            extra.put("appVersion", commonParams.get("version_name"));
            extra.put("os_version", commonParams.get("os_version"));
            extra.put("device_model", commonParams.get("device_brand"));
            extra.put("install_id", commonParams.get(""));
            extra.put("open_udid", commonParams.get("openudid"));
            extra.put("innerAppName", commonParams.get("app_name"));
            extra.put("device_platform", commonParams.get("device_platform"));
            extra.put("appVersonCode", commonParams.get("manifest_version_code"));
            extra.put("channel", commonParams.get("channel"));
            extra.put("appName", commonParams.get("app_name"));
            extra.put("device_type", commonParams.get("device_type"));
            extra.put("versionCode", commonParams.get("manifest_version_code"));
            BridgeResponses.sendStatus(bridgeContext, "getAppUserInfo", extra);
        } catch (JSONException e) {
            // A JSONException anywhere in the build is answered with a plain error, and none of
            // the partial data is sent.
            BridgeResponses.sendError(bridgeContext, "getAppUserInfo");
        }
    }


    @com.bytedance.sdk.bridge.a.c_2(a = "logout", b = "public")
    void logout(@com.bytedance.sdk.bridge.a.b_2 final com.bytedance.sdk.bridge.model.BridgeContext bridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") JSONObject allParams) {
        // Logs the user out with the source tag "common_web". Any reply comes from
        // BridgeLoginCallback, which wraps this context.
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7367).isSupported) {
            return;
        }
        if (bridgeContext == null || bridgeContext.getActivity() == null) {
            return;
        }
        // The callback holds the bridge context, so the reply can only come after logout finishes.
        LoginManager.getInstance().logout(new BridgeLoginCallback(bridgeContext), "common_web");
    }

    public static List<com.bytedance.retrofit2.b.b_2> parseHeaderList(JSONObject params, Gson gson) {
        // Converts the "header" object into a list with one element per entry, built from its key
        // and value. It returns null when the key is missing or its value is not a JSON object.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, gson}, null, changeQuickRedirect, true, 7357);
        if (result.isSupported) {
            return (List) result.result;
        }
        // has() is true even for a non-object value, so the optJSONObject null check below is what
        // rejects, for example, "header": "x".
        if (params.has("header")) {
            JSONObject headers = params.optJSONObject("header");
            if (headers != null) {
                HashMap<String, String> header = gson.fromJson(headers.toString(), new TypeToken<HashMap<String, String>>() {

                }.getType());
                List<com.bytedance.retrofit2.b.b_2> retrofitHeaders = new ArrayList<>();
                // Gson parses into a String-to-String map, so each header name and value are taken
                // as text. The list follows the map's iteration order.
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    retrofitHeaders.add(new com.bytedance.retrofit2.b.b_2(entry.getKey(), entry.getValue()));
                }
                return retrofitHeaders;
            }
        }
        return null;
    }

    public static HashMap<String, String> parseStringMap(JSONObject params, Gson gson, String key) {
        // Reads the JSON object under key into a String-to-String map. It returns null when the
        // key is absent or not an object, which is what fetch passes on for a missing "params" or
        // "data".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, gson, key}, null, changeQuickRedirect, true, 7358);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // As in parseHeaderList, has() alone does not guarantee an object, so optJSONObject
        // decides.
        if (params.has(key)) {
            JSONObject obj = params.optJSONObject(key);
            if (obj != null) {
                return gson.fromJson(obj.toString(), new TypeToken<HashMap<String, String>>() {

                }.getType());
            }
        }
        return null;
    }

    /**
     * An empty marker that recordIsOpenedWork posts on the default EventBus each time a work is
     * reported as opened.
     */
    public static class OpenedWorkEvent {

    }
}
