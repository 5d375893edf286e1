/*
 * Keeps read state for messages. Marking one message read lowers the local unread count and sends
 * a request whose result is ignored. Marking all read sends one request and, on success, clears
 * every local count and posts true to readStatusLiveData. Both requests share a JSON body built by
 * buildReadRequestBody, and readAllPending blocks a second mark-all request while one is in
 * flight. A separate String LiveData carries a message set through setMessage.
 */
package com.ss.union.interactstory.mine.message;

import androidx.lifecycle.MutableLiveData;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.unread.UnreadCounter;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts with no value; setMessage updates it.
     */
    private MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * Starts as false and turns true only after a mark-all request succeeds. Nothing here sets it
     * back to false.
     */
    private final MutableLiveData<Boolean> readStatusLiveData = new MutableLiveData<>(false);

    /**
     * Set just before the mark-all request is sent, and cleared in its success, failure and catch
     * paths.
     */
    private boolean readAllPending = false;

    /**
     * 标记消息为已读状态
     */
    public void markMessageRead(String msgType, Long msgId) {
        if (PatchProxy.proxy(new Object[]{msgType, msgId}, this, changeQuickRedirect, false, 8178).isSupported) {
            return;
        }
        // The local count drops before the request and is not restored if the request fails, since
        // both subscribe callbacks are empty consumers.
        UnreadCounter.getInstance().decrement(msgType);
        try {
            // The body sent is is_read_all false with message_ids holding this one id, e.g.
            // {"is_read_all":false,"message_ids":[42]}.
            JSONArray ids = new JSONArray();
            ids.put(msgId);
            ISInterfaceProvider.getInterface().putUserReadMessages(buildReadRequestBody(false, ids))
                    .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
        } catch (Exception  e) {
            // 静默失败
        }
    }

    public void markAllRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8177).isSupported) {
            return;
        }
        // Returns while an earlier mark-all request is still pending, so repeated taps send only
        // one request.
        if (readAllPending) {
            return;
        }
        // Sums the three tracked categories. For example, NOTICE 2, INTERACT 0 and COMMENT 1 give
        // 3, so the request goes out, while a total of 0 or less returns without a network call.
        int unreadCount = UnreadCounter.getInstance().getCount("NOTICE") + UnreadCounter.getInstance().getCount("INTERACT") +
                UnreadCounter.getInstance().getCount("COMMENT");
        if (unreadCount <= 0) {
            return;
        }
        try {
            readAllPending = true;
            // The body is {"is_read_all":true} with no message_ids, because null is passed as the
            // id array.
            ISInterfaceProvider.getInterface().putUserReadMessages(buildReadRequestBody(true, null)).subscribe(new ResponseObserver<BaseResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponseModel baseResponseModel) {
                    if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, changeQuickRedirect, false, 8176).isSupported) {
                        return;
                    }
                    readAllPending = false;
                    UnreadCounter.getInstance().clearAll();
                    // LiveData.setValue must run on the main thread.
                    readStatusLiveData.setValue(true);
                }

                @Override
                public void onFail(NetException error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8175).isSupported) {
                        return;
                    }
                    readAllPending = false;
                    // The server's error message is shown as a toast, and the local counts stay
                    // unchanged.
                    ToastUtils.show(AppContextHolder.getApplication(), error.getErrorMessage());
                }
            });
        } catch (Exception e) {
            // Clears the flag so a later call can try again after building or subscribing throws.
            readAllPending = false;
            e.printStackTrace();
        }
    }

    private RequestBody buildReadRequestBody(boolean readAll, JSONArray msgIds) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the proxy argument
        // array. A supported proxy result replaces the whole body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(readAll ? (byte) 1 : (byte) 0), msgIds}, this,
                changeQuickRedirect, false, 8179);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("is_read_all", readAll);
            if (msgIds != null) {
                body.put("message_ids", msgIds);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, so the body may hold fewer keys than asked for.
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), body.toString());
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 8180).isSupported) {
            return;
        }
        // Uses setValue, so callers must be on the main thread. Observers receive the new String.
        messageLiveData.setValue(message);
    }

    public MutableLiveData<Boolean> getReadStatusLiveData() {
        return readStatusLiveData;
    }
}
