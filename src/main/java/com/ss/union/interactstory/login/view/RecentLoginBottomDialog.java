/*
 * Bottom-sheet dialog that offers a one-tap login with the account used last time. onCreate shapes
 * the window, binds the views and calls showLoginView. showLoginView inflates either the SMS stub
 * or the other stub, depending on the stored LoginInfo, fills it in, and sends every button to the
 * LoginActionListener with a numeric platform code. setLoginInfo changes which layout appears only
 * if it is called before onCreate runs. The listener is read at each click, so it may also be set
 * later.
 */
package com.ss.union.interactstory.login.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;

import com.bumptech.glide.request.RequestOptions;
import d.account.sdk.base.user.model.LoginInfo;
import app.story.client.core.login.LoginTextUtils;
import d.t.c.a.i0.i.LoginTracker;
import com.bumptech.glide.Glide;

public class RecentLoginBottomDialog extends Dialog {

    public ImageView closeIv;

    public ViewStub smsLoginViewStub;

    public ViewStub dyLoginViewStub;

    public TextView switchMsgTv;

    public TextView agreementTv;

    public LoginActionListener listener;
    /**
     * Passed unchanged to every LoginTracker call made here.
     */
    public String source;
    /**
     * Read in onCreate to pick the stub, and read again on each switch click; null counts as the
     * non-SMS case.
     */
    public LoginInfo loginInfo;

    /**
     * Holder for the views inside the non-SMS stub; it must be given the view returned by inflate,
     * since binding looks the ids up under it.
     */
    public static class DyViewStub {

        public ImageView userAvatarIv;

        public TextView userNameTv;

        public LinearLayout dyLoginLl;

        public DyViewStub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the SMS stub's views, bound the same way from the inflated view.
     */
    public static class SmsViewStub {

        public TextView smsTv;

        public TextView loginTv;

        public TextView otherLoginTv;

        public SmsViewStub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public RecentLoginBottomDialog(Context context, String source) {
        super(context);
        this.source = source;
    }

    public void setListener(LoginActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature has to come before setContentView below, because Android rejects feature
        // requests once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, content height and bottom gravity pin the dialog to the bottom edge of the
        // screen.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setContentView(R.layout.is_login_bottom_dailog);
        // Fills the view fields from the layout; showLoginView relies on them being non-null.
        ButterKnife.bind(this);
        showLoginView();
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public final void showLoginView() {
        // Login type 2 selects the SMS layout; any other type, or no LoginInfo at all, falls back
        // to the other stub. A ViewStub can inflate only once, so this method must not run twice
        // on one dialog.
        if ((this.loginInfo != null && this.loginInfo.getLoginType() == 2)) {
            SmsViewStub smsViewStub = new SmsViewStub(smsLoginViewStub.inflate());
            smsViewStub.smsTv.setText(LoginTextUtils.formatPhone(this.loginInfo.getPhone()));
            smsViewStub.loginTv.setOnClickListener(v -> {
                LoginTracker.trackSmsLoginClick(true, source);
                if (listener != null) {
                    // Reports 2 for SMS login, the same type tested above; the other button
                    // reports 1.
                    listener.onLoginClick(2);
                }
            });
            smsViewStub.otherLoginTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOtherLoginClick();
                }
            });
            // The switch label names the method that is not shown.
            switchMsgTv.setText(R.string.is_login_switch_dy_login);
        } else {
            DyViewStub dyViewStub = new DyViewStub(dyLoginViewStub.inflate());
            if (this.loginInfo != null) {
                dyViewStub.userNameTv.setText(this.loginInfo.getUserName());
            }
            // The avatar is circle-cropped, and the default icon shows while it loads and if
            // loading fails.
            Glide
                    .with(getContext())
                    .load(this.loginInfo != null ? this.loginInfo.getAvatarUrl() : "")
                    .placeholder(R.drawable.is_detail_user_default_icon)
                    .error(R.drawable.is_detail_user_default_icon)
                    .apply(new RequestOptions().circleCrop())
                    .into(dyViewStub.userAvatarIv);
            dyViewStub.dyLoginLl.setOnClickListener(v -> {
                LoginTracker.trackDyLoginClick(true, source);
                if (listener != null) {
                    listener.onLoginClick(1);
                }
            });
            switchMsgTv.setText(R.string.is_login_switch_sms_login);
        }
        // Reads loginInfo at click time: an SMS layout asks to switch to 1, and any other layout
        // asks to switch to 2.
        switchMsgTv.setOnClickListener(v -> {
            if (loginInfo != null && loginInfo.getLoginType() == 2) {
                if (listener != null) {
                    listener.onSwitchLoginType(1);
                }
            } else {
                if (listener != null) {
                    listener.onSwitchLoginType(2);
                }
            }
        });
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
        //协议
        LoginTextUtils.setupAgreement(agreementTv);
        //数据埋点
        LoginTracker.trackShow(true, false, source);
    }

    /**
     * 登录动作监听
     */
    public interface LoginActionListener {
        /**
         * Receives 2 from the SMS button and 1 from the other button.
         */
        void onLoginClick(int loginPlatform);

        /**
         * platform is the type the user wants to switch to, the opposite of the one shown.
         */
        void onSwitchLoginType(int platform);

        void onOtherLoginClick();
    }

}
