/*
 * Shows a login screen for a returning user, built from the ticket, nickname, avatar URL, login
 * type and event source in the intent. Type 2 inflates the SMS block and any other value the Dy
 * block; the main button of either sends the stored ticket to LoginManager through triggerLogin. A
 * bottom icon offers the other way, through authLogin under type 2 and quickLogin otherwise. Every
 * result ends in onLoginSuccess or onLoginError, which toast, pass it to any callback held by
 * LoginManager and finish the activity.
 */
package com.ss.union.interactstory.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.model.User;

import com.bumptech.glide.request.RequestOptions;
import d.t.c.a.i0.LoginManager;
import app.story.client.core.login.LoginTextUtils;
import d.t.c.a.i0.h.LoginCallback;
import d.t.c.a.i0.i.LoginTracker;
import com.bumptech.glide.Glide;
import com.ss.union.core.ToastUtils;

/**
 * 最近登录页面
 */
public class RecentLoginActivity extends BaseActivity {
    public static final String KEY_TICKET = "ticket";
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_EVENT_SOURCE = "source";

    public LinearLayout topLl;
    public ViewStub smsLoginViewStub;
    public ViewStub dyLoginViewStub;
    public TextView loginWayMsgTv;
    public ImageView otherLoginWayIconIv;
    public TextView loginWayTv;
    public TextView agreementTv;

    /**
     * Copied from the intent in initData; the string fields stay null when an extra is absent, and
     * loginType falls back to 2.
     */
    public String ticket;
    public String nickName;
    public String avatarUrl;
    public int loginType;
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.is_login_recently_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The onTrace calls bracket each lifecycle method, true before the super call and false
        // after it.
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView branches on loginType and the bind
        // methods read nickName and avatarUrl.
        initData();
        initView();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.RecentLoginActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    public final void initData() {
        Intent intent = getIntent();
        ticket = intent.getStringExtra(KEY_TICKET);
        nickName = intent.getStringExtra(KEY_NICK_NAME);
        avatarUrl = intent.getStringExtra(KEY_AVATAR_URL);
        // 2：手机号登录
        loginType = intent.getIntExtra(KEY_LOGIN_TYPE, 2);
        source = intent.getStringExtra(KEY_EVENT_SOURCE);
        LoginTracker.trackShow(true, true, source);
    }

    public final void initView() {
        titleTv.setText(R.string.is_mine_login);
        LoginTextUtils.bindAgreement(agreementTv);
        if (null != baseLineView) {
            baseLineView.setVisibility(View.VISIBLE);
        }

        // Only one of the two stubs is inflated per instance; the other stays an empty
        // placeholder.
        if (loginType == 2) {
            bindSmsLoginView();
        } else {
            bindDyLoginView();
        }

        // The icon offers the login way not shown above: with loginType 2 it starts authLogin,
        // otherwise quickLogin, matching the icon and label set by the bind method.
        otherLoginWayIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginType == 2) {
                    startAuthLogin();
                } else {
                    startQuickLogin();
                }
            }
        });
    }

    /**
     * 绑定抖音快捷登录布局
     */
    public final void bindDyLoginView() {
        // ViewStub.inflate replaces the stub with its layout and can succeed only once, so this
        // method must not run twice on one activity.
        DyViewStub dyViewStub = new DyViewStub(dyLoginViewStub.inflate());
        dyViewStub.nickNameTv.setText(nickName);
        // Glide shows the default user icon while loading and when the load fails, and crops the
        // result to a circle.
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.is_detail_user_default_icon).error(R.drawable.is_detail_user_default_icon).apply(new RequestOptions().circleCrop()).into(dyViewStub.userAvatarIv);
        dyViewStub.dyLoginLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerLogin(true);
                LoginTracker.trackDyLoginClick(true, source);
            }
        });
        // The shared bottom icon and label switch to the SMS way, which the icon's listener starts
        // through quickLogin.
        otherLoginWayIconIv.setImageResource(R.drawable.is_sms_login_icon);
        loginWayTv.setText(R.string.is_login_sms_login);
    }

    /**
     * 绑定手机号登录布局
     */
    public final void bindSmsLoginView() {
        SmsViewStub smsViewStub = new SmsViewStub(smsLoginViewStub.inflate());
        // The nickname goes through LoginTextUtils.formatNickName here, while the Dy layout shows
        // it unchanged.
        smsViewStub.nickNameTv.setText(LoginTextUtils.formatNickName(nickName));
        smsViewStub.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerLogin(false);
                LoginTracker.trackSmsLoginClick(true, source);
            }
        });
        smsViewStub.otherLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text link and the bottom icon lead to different flows in this layout:
                // quickLogin here, authLogin from the icon.
                startQuickLogin();
            }
        });
        otherLoginWayIconIv.setImageResource(R.drawable.is_login_dy_icon);
        loginWayTv.setText(R.string.is_login_dy_login);
    }


    /**
     * 触发登录
     *
     * @param isDyLogin 是否快捷登录 true：快捷登录 false:手机号登录
     */
    public final void triggerLogin(final boolean isDyLogin) {
        // The stored ticket is sent with way code 1 for the Dy button and 2 for the SMS button,
        // the same 2 that marks SMS in loginType.
        LoginManager.getInstance().loginWithTicket(ticket, isDyLogin ? 1 : 2, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
                // Tracking runs after onLoginSuccess has already called finish; a null user is
                // tracked as not new.
                LoginTracker.trackLoginSuccess(true, true, user != null && user.isNewUser(), source);
            }

            @Override
            public void onFail(int code, String msg) {
                onLoginError(code, msg);
                // The failure is tracked under the button that started it, using the captured
                // isDyLogin.
                if (isDyLogin) {
                    LoginTracker.trackDyLoginFail(code);
                } else {
                    LoginTracker.trackSmsLoginFail(code);
                }
            }
        });
    }

    /**
     * 手机号登录
     */
    public final void startQuickLogin() {
        LoginManager.getInstance().quickLogin(this, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onFail(int code, String msg) {
                onLoginError(code, msg);
            }
        }, source);
    }

    /**
     * 抖音授权登录
     */
    public final void startAuthLogin() {
        LoginManager.getInstance().authLogin(this, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onFail(int code, String msg) {
                onLoginError(code, msg);
            }
        }, source);
    }

    @Override
    public void onLoginSuccess(User user) {
        ToastUtils.makeText(this, R.string.is_login_suc, Toast.LENGTH_LONG).show();
        if (null != MainActivity.getInstance()) {
            MainActivity.getInstance().notifyLogin(user);
        }
        // The held callback is cleared right after it is called, so a later login cannot fire it a
        // second time; when none is held only the toast and the MainActivity notice happen.
        if (LoginManager.getInstance().getCallback() != null) {
            LoginManager.getInstance().getCallback().onSuccess(user);
            LoginManager.getInstance().clearCallback();
        }
        // The screen closes on success as well as on failure, so a retry needs a new start.
        RecentLoginActivity.this.finish();
    }

    @Override
    public void onLoginError(int code, String msg) {
        ToastUtils.makeText(this, msg, Toast.LENGTH_LONG).show();
        if (LoginManager.getInstance().getCallback() != null) {
            LoginManager.getInstance().getCallback().onFail(code, msg);
            LoginManager.getInstance().clearCallback();
        }
        RecentLoginActivity.this.finish();
    }

    /**
     * 手机号登录模块
     */
    public static class SmsViewStub {
        /**
         * Filled by ButterKnife.bind through the matching _ViewBinding class, so each field is
         * non-null once the constructor returns.
         */
        public TextView nickNameTv;
        public TextView loginTv;
        public TextView otherLoginTv;

        public SmsViewStub(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * 抖音快捷登录模块
     */
    public static class DyViewStub {
        public ImageView userAvatarIv;
        public LinearLayout dyLoginLl;
        public TextView nickNameTv;

        public DyViewStub(View root) {
            ButterKnife.bind(this, root);
        }

    }
}
