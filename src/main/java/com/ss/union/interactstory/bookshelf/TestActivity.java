/*
 * Runs a set of manual checks from one screen: onViewClicked(View) reads the clicked view's id and
 * starts a logout, a guest login, a slider verification, sample dialogs, reward-video ad loading
 * and showing, a captcha request, or playback of one of two remote audio files. onCreate must run
 * before any click, because it creates adNative and accountApi, and the click handlers use both
 * without null checks. Loading an ad and showing it take two separate clicks, linked by the
 * rewardVideoAd field: a successful load fills it and a show clears it. Every outcome is reported
 * through log lines or short on-screen messages, and no method returns a result to its caller.
 */
package com.ss.union.interactstory.bookshelf;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ss.union.interactstory.ISApplication;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.model.HomePageModel;
import com.ss.union.interactstory.model.UserModel;
import com.ss.union.interactstory.utils.ISDialog;
import com.ss.union.interactstory.utils.ISDialogThreeBotton;

import d.c.o.a.e.f_2;
import d.c.o.a.e.i.e_2;
import d.c.o.a.g.d_2;
import d.c.o.a.m.k_2;
import d.e.a.a.g1.r;
import d.e.a.a.j1.l;
import d.e.a.a.k1.g0;
import d.e.a.a.t0;
import d.j.b.a.n;
import d.j.b.a.u.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity {
    public Button dyLogin;
    public EditText etMobile;
    public EditText etCode;
    public Button btnSendCode;
    public Button btnLogin;
    public Button showFloatView;
    public Button threeButtonDialog;
    public TextView homeTabViewName;
    public Button homeTabViewIcon;
    public Button logout;

    public Button guestLogin;
    public Button bdTuring;
    public Button adLoadV;
    public Button adLoadH;
    public Button adShow;
    public Button webview;
    public Button playTwo;
    public Button playThree;

    public f_2 accountApi;
    public TTAdNative adNative;

    public TTRewardVideoAd rewardVideoAd;
    // set once the "downloading" toast was shown, reset when the download becomes idle
    public boolean mHasShowDownloadActive;
    /**
     * Created lazily by initPlayer from mDataSourceFactory. The play cases pass a Uri to its
     * a(...) and hand the result to an entry of mPlayers, so the field must be non-null before
     * either play case runs.
     */
    public r mMediaSourceFactory;
    /**
     * Created lazily by initPlayer. It must exist before mMediaSourceFactory, because that factory
     * is built around it.
     */
    public l.a_2 mDataSourceFactory;
    /**
     * Keys 1 and 2 are filled by the instance initializer. play_two uses key 1 and play_three uses
     * key 2, and any other key would make get return null.
     */
    public SparseArray<t0> mPlayers = new SparseArray<>();
    /**
     * Released in onDestroy only when it is non-null.
     */
    public d.c.o.a.m.r.c_2 mVideoHelper;
    public k_2 verifyManager;

    {
        // Instance initializers run during construction, before onCreate, so both entries exist by
        // the time any click handler reads them. Each entry is built with the application instance
        // rather than the activity.
        mPlayers.put(1, new t0.b_2(ISApplication.getInstance()).a());
        mPlayers.put(2, new t0.b_2(ISApplication.getInstance()).a());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //request权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = ttAdManager.createAdNative(getApplicationContext());

        // accountApi must be assigned here, before any click, since logout, guest login and
        // captcha requests all call it directly.
        accountApi = d_2.a(this);
        d_2.a();
        d.c.o.a.m.s.d_2.a(ISApplication.getInstance().getAppContext(),
                new d.c.o.a.m.t.b_2[]{new d.c.o.a.m.t.b_2("YOUR_CLIENT_KEY")});
        // Prepares the factories early. The play cases call initPlayer again, and that call
        // changes nothing once both fields are set.
        initPlayer();
    }


    @Override
    public void onDestroy() {

        // The super call runs first and the helpers are released after it. verifyManager is set to
        // null after a(), so a second pass cannot call it again through this field.
        super.onDestroy();
        if (mVideoHelper != null) {
            mVideoHelper.onDestroy();
        }
        if (verifyManager != null) {
            verifyManager.a();
            verifyManager = null;
        }
    }

    public void onViewClicked() {
        // Only logs the result: a(code, message) receives a failure and b(model) receives the
        // loaded model. Nothing is stored or shown on screen.
        d.j.b.a.u.e_2.a().getHomeData()
                .a(g_2.a())
                .a(new d.j.b.a.u.b_2<HomePageModel>() {

                    @Override
                    public void a(int code, String message) {
                        Log.e("story_app", "onFail: code  " + code + " msg=" + message);

                    }

                    @Override
                    public void b(HomePageModel model) {
                        Log.e("story_app", "onSuccess: " + model.getCode());
                    }
                });
    }

    public void webviewLoad() {
        n.i().c();
        // Closes this activity right after n.i().c() returns.
        finish();
    }

    public final void loginAsGuest() {
        // Chains three requests in order. The "user_logout" call comes first; its b callback
        // starts the second accountApi call; when that listener's h receives a user, the user-info
        // request runs, and its success shows user.h.h() followed by a guest-login text. The
        // failure callbacks of the second and third steps have empty bodies, so those failures
        // pass silently.
        accountApi.a("user_logout", null, new d.c.o.a.e.h.a_2<d.c.o.a.e.h.c_2>() {

            @Override
            public void b(d.c.o.a.e.h.c_2 response) {
                Log.e("BaseActivity", "onResponse: response :" + response);
                accountApi.a(new e_2() {
                    @Override
                    public void h(final d.c.o.a.e.k.f_2 user) {
                        d.j.b.a.u.e_2.a().getUserInfo().a(g_2.a()).a(new d.j.b.a.u.b_2<UserModel>() {
                            @Override
                            public void a(int code, String message) {

                            }

                            @Override
                            public void b(UserModel model) {
                                d.c.e.c.l.a(TestActivity.this, String.valueOf(user.h.h()) + "游客登录成功");
                            }
                        });

                    }

                    @Override
                    public void a(d.c.o.a.e.k.f_2 user, int statusCode) {

                    }
                });
            }
        });
    }

    public final void loadRewardVideoAd(String codeId, int orientation) {
        JSONObject jsonObject = new JSONObject();
        // The JSON is sent as the slot's media-extra string. A JSONException is only printed, so
        // the slot would still be built with whatever keys were added before the failure.
        try {
            jsonObject.put("from", 3031);
            jsonObject.put("fictionID", "12345");//书籍id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reward name, reward amount 3 and the user id are fixed. Every load from this activity
        // therefore requests the same reward, and only codeId and orientation vary between calls.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra(jsonObject.toString())
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure only shows the message. rewardVideoAd keeps any earlier ad, so
                // ad_show can still show it.
                d.c.e.c.l.a(TestActivity.this, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // getRewardTypeName turns the numeric type into a label. For example, type 0 gives
                // the plain reward-video label ending in "type=0".
                d.c.e.c.l.a(TestActivity.this, "rewardVideoAd loaded " + "广告类型：" + getRewardTypeName(ttRewardVideoAd.getRewardVideoAdType()));
                // A later successful load replaces any ad that was loaded but not yet shown.
                rewardVideoAd = ttRewardVideoAd;
                // The listeners are attached as soon as the ad is stored, so the callbacks fired
                // during a later showRewardVideoAd are already reported.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int amount, String name) {
                        d.c.e.c.l.a(TestActivity.this,
                                "verify:" + rewardVerify + " amount:" + amount +
                                        " name:" + name);
                    }

                    @Override
                    public void onSkippedVideo() {
                        d.c.e.c.l.a(TestActivity.this, "rewardVideoAd has onSkippedVideo");
                    }
                });

                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // The flag makes the long "downloading" message appear once for each
                        // active stretch. The first progress callback sets it and shows the
                        // message, later progress calls only log, and onIdle clears it so the next
                        // download shows the message again.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            d.c.e.c.l.a(TestActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // Unlike the active state, this and the finished, failed and installed
                        // messages appear on every callback and never touch
                        // mHasShowDownloadActive.
                        d.c.e.c.l.a(TestActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        d.c.e.c.l.a(TestActivity.this, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        d.c.e.c.l.a(TestActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        d.c.e.c.l.a(TestActivity.this, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }


            @Override
            public void onRewardVideoCached() {
                d.c.e.c.l.a(TestActivity.this, "rewardVideoAd video cached");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.is_fragment_home;
    }


    public void onViewClicked(View view) {
        // Ids that no case matches fall through the switch and do nothing.
        switch (view.getId()) {

            case R.id.logout:

                // On a response, homeTabViewName shows the response's d field. This handler
                // defines only b, so there is no failure branch here.
                accountApi.a("user_logout", null, new d.c.o.a.e.h.a_2<d.c.o.a.e.h.c_2>() {

                    @Override
                    public void b(d.c.o.a.e.h.c_2 response) {

                        homeTabViewName.setText(response.d);
                    }
                });
                break;
            case R.id.guest_login:

                loginAsGuest();
                break;
            case R.id.bdTuring:
                // The builder gets the app id text, the app name, the version, two values from
                // d.j.a.k.d.b_2, the current locale language and the channel, and is then built
                // with the application context.
                d.c.d.c_2.b_2 build = new d.c.d.c_2.b_2();

                build.a(String.valueOf(3031));
                build.b(ISApplication.getInstance().getAppName());
                build.c(ISApplication.getInstance().getVersionName());
                build.e(d.j.a.k.d.b_2.B());
                build.f(d.j.a.k.d.b_2.y());
                build.g(getResources().getConfiguration().locale.getLanguage());
                build.d(ISApplication.getInstance().getChannel());
                d.c.d.c_2 create = build.a(ISApplication.getInstance().getAppContext());
                create.a(1105);
                // d.c.d.a_2.d().b(create) may return null, and in that case the case ends without
                // showing anything.
                d.c.d.a_2 build1 = d.c.d.a_2.d().b(create);

                if (build1 != null) {
                    // Both callbacks only write a log line; errType and mobile are not used
                    // anywhere else.
                    build1.a(this, 2, new d.c.d.b_2() {
                        @Override
                        public void a(int errType, String message, String mobile) {
                            Logger.d("showSliderVerification() dialogOnResult suc:" + errType + ",mobile:" + mobile);
                        }

                        @Override
                        public void a(int errType) {
                            Logger.d("showSliderVerification() dialogOnError error:" + errType);
                        }
                    });
                }
                break;
            case R.id.show_float_view:

                ISDialog isDialog = ISDialog.create(this);
                isDialog.setTitle("是否兑换");
                isDialog.setMessage("当前金币剩余42枚。要用36枚金币兑换“跨界番外幕间”吗？");
                // Both button listeners are empty, so either button does nothing beyond what
                // ISDialog itself does on a click.
                isDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                isDialog.setRightButton("播放广告", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                isDialog.show();

                break;
            case R.id.three_button_dialog:

                ISDialogThreeBotton isDialogThreeBotton = ISDialogThreeBotton.create(this);
                // All three buttons get null text and empty listeners.
                isDialogThreeBotton.setFirstButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                isDialogThreeBotton.setSecondButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                isDialogThreeBotton.setThirdButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                isDialogThreeBotton.show();

                break;
            case R.id.ad_load_v:
                // The vertical and horizontal cases differ only in the code id and the orientation
                // constant passed to loadRewardVideoAd.
                loadRewardVideoAd("945098303", TTAdConstant.VERTICAL);
                break;
            case R.id.ad_load_h:
                loadRewardVideoAd("945098309", TTAdConstant.HORIZONTAL);
                break;
            case R.id.ad_show:
                // The stored ad is cleared right after it is shown, so each loaded ad can be shown
                // once through this button and another load is needed. Without a loaded ad, the
                // user is asked to load one first.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                } else {
                    d.c.e.c.l.a(TestActivity.this, "请先加载广告");
                }
                break;
            case R.id.btn_send_code:
                // Reads the phone number text at click time and passes it on unchanged, with no
                // format check here.
                requestCaptcha(etMobile.getText().toString());
                break;
            case R.id.dy_login:

                ISDialog dialog = ISDialog.create(this);
                dialog.setTitle("是否兑换");
                dialog.setMessage("当前金币剩余42枚。要用36枚金币兑换“跨界番外幕间”吗？");
                dialog.setLeftButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // showSingleButton is called before show, so the dialog opens with just the left
                // button.
                dialog.showSingleButton();
                dialog.show();
                break;
            case R.id.play_two:

                Uri uri = Uri.parse("https://cdn.example/obj/interactive-fiction/cg/shareres/8d/8db72581b81d2de35dd2a3cd004531fb.mp3");

                // Calling initPlayer here keeps mMediaSourceFactory non-null even if onCreate's
                // call is ever skipped; when both fields are already set, it changes nothing.
                initPlayer();

                t0 player = mPlayers.get(1);

                // The key-1 entry gets the new source and then a(true); the key-2 case below does
                // the same and adds a(2).
                player.a(mMediaSourceFactory.a(uri));
                player.a(true);

                break;

            case R.id.play_three:
                Uri uri2 = Uri.parse("https://cdn.example/obj/interactive-fiction/cg/shareres/80/80cf71e2d95e2a19e83fd1350500ea08.mp3");

                initPlayer();

                t0 player3 = mPlayers.get(2);

                player3.a(mMediaSourceFactory.a(uri2));
                player3.a(true);
                player3.a(2);

                break;


        }

    }

    /**
     * Uses lazy creation with null checks, so the calls from onCreate and from each play click
     * share the same two factories. The data factory must be made first because the media factory
     * wraps it; both are tied to the application, and g0.a gets the package name.
     */
    public final void initPlayer() {
        if (mDataSourceFactory == null) {
            mDataSourceFactory = new d.e.a.a.j1.r(ISApplication.getInstance(),
                    g0.a(ISApplication.getInstance(), ISApplication.getInstance().getPackageName()));
        }

        if (mMediaSourceFactory == null) {
            mMediaSourceFactory = new d.e.a.a.g1.t.a_2(mDataSourceFactory);
        }
    }

    /**
     * Types 0, 1 and 2 get named labels. Any other value, negative ones included, falls to the
     * default, so 5 yields "未知类型+type=5".
     */
    public final String getRewardTypeName(int type) {
        switch (type) {
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 0:
                return "普通激励视频，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }


    public final void requestCaptcha(final String phoneNumber) {
        // Sends the number with the fixed value 24 and only logs the outcome. g logs the
        // response's c and d after calling super.g, h logs success, and a logs errCode.
        accountApi.a(phoneNumber, null, 24, new d.c.o.a.j.b.d.c_2() {

            @Override
            public void g(d.c.o.a.e.h.d_2<d.c.o.a.j.a.f_2> response) {
                super.g(response);
                Log.e("BaseActivity", "onNeedSecureCaptcha: " + response.c + " msg=" + response.d);
            }

            @Override
            public void h(d.c.o.a.e.h.d_2<d.c.o.a.j.a.f_2> response) {
                Log.e("BaseActivity", "onSuccess: ");
            }

            @Override
            public void a(d.c.o.a.e.h.d_2<d.c.o.a.j.a.f_2> response, int errCode) {
                Log.e("BaseActivity", "onError: " + errCode);
            }


        });
    }

}
