/*
 * Screen where the user enters the SMS code sent to a phone number, then logs in or registers
 * depending on the scenario in the launching intent. On create it reads the number and scenario,
 * starts a 60-step resend countdown and styles the code box. Completing the code or tapping the
 * button goes through submitCode, which posts message 1 to weakHandler; handleMsg then calls the
 * login or register request. Either path passes the resulting User to handleLoginUser, which has
 * LoginManager check it and closes the screen with RESULT_OK on success. The countdown
 * subscription lives in disposable and is disposed on destroy or before a resend restarts it.
 */
package com.ss.union.interactstory.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.login.view.VerifyCodeEditText;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.model.UserModel;
import com.ss.union.interactstory.ui.ProgressWheel;

import d.f.s.b.j.a.e_2;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import d.t.c.a.i0.LoginManager;
import d.t.c.a.i0.h.LoginCallback;
import d.t.c.a.i0.i.LoginTracker;
import d.story.client.app.login.util.KeyboardUtils;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.utils.FictionNavigator;

import io.reactivex.disposables.Disposable;

public class SmsCodeLoginActivity extends BaseLoginActivity {
    /**
     * Extra keys read in initData: the phone number is read under KEY_MOBILE and the scenario int
     * under KEY_SCENARIO.
     */
    public static final String KEY_SCENARIO = "scenario";
    public static final String KEY_MOBILE = "mobile";

    public VerifyCodeEditText smsCodeEt;
    public TextView mobileTv;
    public ProgressWheel progressWheel;
    public LinearLayout smsLoginLl;
    public TextView smsLoginTv;
    public TextView sendCodeAgainTv;

    public String mobile;
    // 24 logs in with the code, 8 registers
    public int scenario = 24;
    /**
     * Last known enabled state of the submit controls, so the text-change listener recolors the
     * label only when that state flips.
     */
    public boolean loginEnabled;
    /**
     * Current countdown subscription; cancelCountdown disposes it before each replacement and in
     * onDestroy.
     */
    public Disposable disposable;
    public String source;
    /**
     * Built lazily once and reused, so every restart subscribes to the same pipeline with the same
     * UI hooks.
     */
    public io.reactivex.Observable<Integer> countdown;
    public io.reactivex.functions.Consumer<Integer> countdownAction;
    /**
     * Built when the activity is constructed, with RxSchedulers.applySchedulers composed in;
     * handleMsg case 2 is its only subscriber here.
     */
    public final io.reactivex.Observable<UserModel> userRequest = ISInterfaceProvider.getInterface().getUserInfo().compose(RxSchedulers.applySchedulers());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // initData runs first so that scenario is set before initView picks the login or register
        // labels.
        initData();
        initView();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write to sendCodeAgainTv after the screen
        // is gone.
        cancelCountdown();
    }

    public final void cancelCountdown(){
        // Null before the first countdown starts; the isDisposed check skips a subscription that
        // has already ended.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final io.reactivex.Observable<Integer> getCountdown(){
        if (countdown == null) {
            // The first lambda shows the count of 60, greys the resend label and makes it
            // unclickable; the second restores the plain resend text in yellow and makes it
            // clickable again.
            countdown = FictionNavigator.countdown(60).b((io.reactivex.functions.Consumer<Disposable>) disposable1 -> {
                sendCodeAgainTv.setText(getResources().getString(R.string.is_login_sms_re_send_count, 60));
                sendCodeAgainTv.setTextColor(getResources().getColor(R.color.is_main_black_light_color));
                sendCodeAgainTv.setClickable(false);
            }).a(()-> {
                sendCodeAgainTv.setText(getResources().getString(R.string.is_login_sms_re_send));
                sendCodeAgainTv.setTextColor(getResources().getColor(R.color.is_main_yellow_color));
                sendCodeAgainTv.setClickable(true);
            });
        }

        return countdown;
    }

    public final io.reactivex.functions.Consumer<Integer> getCountdownAction(){
        if (countdownAction == null) {
            // Each emitted integer is formatted into the resend-count string; for example, 42
            // shows the count text filled with 42.
            countdownAction = integer -> sendCodeAgainTv.setText(
                    getResources().getString(R.string.is_login_sms_re_send_count, integer));
        }
        return countdownAction;
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mobile = extras.getString(KEY_MOBILE);
                // getInt returns 0 when this key is absent, a value that is neither 24 nor 8.
                scenario = extras.getInt(KEY_SCENARIO);
                mobileTv.setText(getResources().getString(R.string.is_login_sms_code_send,mobile));
                source = extras.getString("source");
            }
        }

        // The countdown starts as soon as the screen opens; the handle is kept so onDestroy or
        // openSmsLogin can dispose it.
        disposable = getCountdown().c(getCountdownAction());
    }

    public final void initView() {
        if (titleTv != null) {
            titleTv.setText(R.string.is_mine_login);
        }
        smsLoginTv.setText(R.string.is_mine_login);
        // Any scenario other than 8 keeps the login labels set just above.
        if(scenario == 8){
            if (titleTv != null) {
                titleTv.setText(R.string.is_mine_register);
            }
            smsLoginTv.setText(R.string.is_mine_register);
        }

        if (baseLineView != null) {
            baseLineView.setVisibility(View.VISIBLE);
        }

        // The submit controls start disabled; submitCode enables the container again.
        smsLoginLl.setEnabled(false);
        smsLoginTv.setEnabled(false);
        smsCodeEt.clearCode();
        VerifyCodeEditText.CodeStyle style = new VerifyCodeEditText.CodeStyle();
        style.setCursorEnabled(true);
        style.setLineEnabled(true);
        style.setCursorColor(getResources().getColor(R.color.is_main_yellow_color));
        style.setTextSize(16);
        style.setTextColor(getResources().getColor(R.color.is_main_black_color));
        style.setFocusLineColor(getResources().getColor(R.color.is_main_yellow_color));
        style.setLineColor(getResources().getColor(R.color.is_login_verify_code_line_color));
        style.setSpacing(11);
        // Four cells; the finish listener below hands the completed string to submitCode.
        style.setCodeLength(4);
        style.setInputType(0);
        style.setLineHeight(2);
        style.setFilledLineColor(getResources().getColor(R.color.is_main_yellow_color));
        smsCodeEt.applyStyle(style);

        // Completing the code submits it at once, without waiting for a tap on sms_login_ll.
        smsCodeEt.setOnTextFinishListener(s -> submitCode(s));
        // Every edit disables both controls. The label gets the unavailable color only when
        // loginEnabled was still true, which is the first edit after submitCode set it; the flag
        // then drops back to false.
        smsCodeEt.setOnTextChangeListener(s -> {
            smsLoginLl.setEnabled(false);
            smsLoginTv.setEnabled(false);
            if (loginEnabled != smsLoginTv.isEnabled()) {
                Log.e("BaseActivity","onChange: "+s);
                smsLoginTv.setTextColor(getResources().getColor(R.color.is_button_unavailability));
            }
            loginEnabled = smsLoginTv.isEnabled();
        });
        smsCodeEt.requestFocus();
    }

    /**
     * Shared by code completion and the button tap. It shows the progress wheel and the
     * in-progress label for the current scenario, posts message 1 carrying the code so the request
     * starts from handleMsg, and hides the keyboard.
     */
    public final void submitCode(String s) {
        smsLoginLl.setEnabled(true);
        // Sets loginEnabled to true, so the next edit recolors the label.
        loginEnabled = smsLoginLl.isEnabled();
        progressWheel.setVisibility(View.VISIBLE);
        if(scenario == 8){
            smsLoginTv.setText(R.string.is_mine_register_ing);
        }else {
            smsLoginTv.setText(R.string.is_mine_login_ing);
        }
        smsLoginTv.setTextColor(getResources().getColor(R.color.is_main_black_color));
        Message message = Message.obtain();
        message.what = 1;
        message.obj = s;
        weakHandler.sendMessage(message);
        KeyboardUtils.hideSoftInput(this,smsCodeEt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_login_sms_code_login_activity_layout;
    }

    @Override
    public void onLeaveScreen() {
    }

    @Override
    public void handleMsg(Message msg) {
        // Message 1 carries the code string in obj: scenario 24 logs in and every other value
        // registers, recording the register submit first. Message 2 subscribes userRequest, bound
        // to end at the DESTROY event.
        switch (msg.what) {
            case 1:
                String smsCode = (String) msg.obj;

                if(scenario == 24){
                    loginByMobile(mobile,smsCode);
                }else {
                    LoginTracker.onRegisterSubmit(source);
                    registerByMobile(mobile,smsCode);
                }
                break;
            case 2:
                userRequest.compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new ResponseObserver<UserModel>() {
                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(UserModel data) {
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Records the submit, then passes the number and code to presenter.a. In f, a user is built
     * only from result.j.p. In a, the controls and the login label are restored, the wheel is
     * hidden, and the error is shown as a toast and recorded.
     */
    public final void loginByMobile(String mobile, String code){
        LoginTracker.onLoginSubmit(false, source);
        presenter.a(mobile, code, null, new d.f.s.b.j.b.d.b_2() {
            @Override
            public void f(d.f.s.b.f.h.d_2<e_2> result) {
                User user = null;
                // A null at any level leaves user null, which handleLoginUser skips; success is
                // still recorded, with isNewUser false.
                if (result != null && result.j != null && result.j.p != null) {
                    user = LoginManager.toUser((d.t.a.h.c_2) result.j.p, 2);
                }
                handleLoginUser(user);
                LoginTracker.onLoginSuccess(false, false, user != null && user.isNewUser(), source);
            }

            @Override
            public void a(d.f.s.b.f.h.d_2<e_2> response, int errorCode) {
                smsLoginLl.setEnabled(true);
                smsLoginTv.setEnabled(true);
                smsLoginLl.setClickable(true);
                progressWheel.setVisibility(View.GONE);
                smsLoginTv.setText(R.string.is_mine_login);
                showMessage(getErrorMessage(response));
                LoginTracker.onLoginFail(errorCode);
            }
        });
    }

    @Override
    public void onLoginFail(d.f.s.b.f.h.d_2<d.f.s.b.j.a.f_2> response, int errorCode) {
        showMessage(getErrorMessage(response));
        LoginTracker.onSendCodeResult("fail", errorCode);
    }

    @Override
    public void openSmsLogin(d.f.s.b.f.h.d_2<d.f.s.b.j.a.f_2> response) {
        // Disposes the running countdown before starting a new one, so the old one stops updating
        // the label.
        cancelCountdown();
        disposable = getCountdown().c(getCountdownAction());
    }

    /**
     * Same flow as loginByMobile, with the extra argument 0 and result.j.r as the user source; on
     * failure the register label is restored instead.
     */
    public final void registerByMobile(String mobile, String code){
        presenter.a(mobile, code, null, 0, new d.f.s.b.j.b.d.a_2() {
            @Override
            public void f(d.f.s.b.f.h.d_2<d.f.s.b.j.a.a_2> result) {
                User user = null;
                if (result != null && result.j != null && result.j.r != null) {
                    user = LoginManager.toUser((d.t.a.h.c_2) result.j.r, 2);
                }
                handleLoginUser(user);
                LoginTracker.onRegisterSuccess(false, source);
            }

            @Override
            public void a(d.f.s.b.f.h.d_2<d.f.s.b.j.a.a_2> response, int errorCode) {
                smsLoginLl.setEnabled(true);
                smsLoginTv.setEnabled(true);
                smsLoginLl.setClickable(true);
                progressWheel.setVisibility(View.GONE);
                smsLoginTv.setText(R.string.is_mine_register);
                showMessage(getErrorMessage(response));
                LoginTracker.onRegisterFail(errorCode);
            }
        });
    }

    /**
     * A tap on the button submits whatever code is currently typed. The resend tap calls
     * sendSmsCode for the same number and scenario and records a login or register resend click.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.sms_login_ll:
                submitCode(smsCodeEt.getVerifyCodeText());
                break;
            case R.id.re_send_code_tv:
                sendSmsCode(mobile,scenario);
                if (scenario == 24) {
                    LoginTracker.onLoginResendClick();
                } else {
                    LoginTracker.onRegisterResendClick();
                }
                break;
        }
    }

    public final void handleLoginUser(User user) {
        // A null user is only logged; the screen stays open and the progress wheel stays visible.
        if (user == null) {
            Logger.d("BaseActivity", "nimbusLogin: checkUser == null");
            return;
        }
        LoginManager.getInstance().checkUser(user, new LoginCallback() {
            @Override
            public void onSuccess(User u) {
                // On success the caller receives RESULT_OK and the screen closes; on failure the
                // error text is shown as a toast and the screen stays.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errCode, String errStr) {
                showMessage(errStr);
            }
        });
    }

    public final void showMessage(String message){
        ToastUtils.makeText(this, message, 1).show();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.SmsCodeLoginActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
