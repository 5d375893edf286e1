/*
 * Phone and authorization login screen that switches between a login mode and a register mode and
 * reports the outcome to the callback held by LoginManager. initView picks the starting mode from
 * the saved user and wires the phone field so the send-code button is enabled only for a valid
 * number. Requesting a code goes through sendSmsCode; on success openSmsLogin starts
 * SmsCodeLoginActivity, and its OK result becomes a success report in onActivityResult. The
 * login-way icon goes to authorize or registerWithDouyin instead. Each success or error report
 * notifies the pending callback once and then clears it.
 */
package com.ss.union.interactstory.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.login.view.FormattedEditText;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.ui.ProgressWheel;

import d.f.s.b.f.h.LoginResponse;
import d.f.s.b.j.a.LoginData;
import com.ss.union.interactstory.UserManager;
import d.t.c.a.i0.LoginManager;
import app.story.client.core.login.LoginTextUtils;
import d.t.c.a.i0.h.LoginCallback;
import d.t.c.a.i0.h.LoginResultCallback;
import d.t.c.a.i0.i.LoginTracker;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.utils.ClickThrottle;

public class LoginActivity extends BaseLoginActivity {

    public static final String TAG = "LoginActivity";

    public static final String KEY_EVENT_SOURCE = "source";

    /**
     * Request code that ties the SMS code screen started in openSmsLogin to its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SMS_LOGIN = 1001;

    public ImageView clearIv;
    public FormattedEditText ttSmsLoginPhoneInput;
    public LinearLayout codeFrame;
    public LinearLayout getSmsCodeLl;
    public TextView getSmsCodeTv;
    public ImageView dyLoginIv;
    public TextView loginWayMsgTv;
    public TextView loginWayTv;
    public TextView agreementTv;
    public TextView errMsgTv;
    public ProgressWheel progressWheel;

    public String eventSource;
    public boolean registerMode;

    /**
     * Controls whether the mode-switch button is shown. It is cleared when the screen starts in
     * login mode, or when a send fails with an existing-account code. Nothing sets it back to
     * true, so once cleared the button stays hidden.
     */
    public boolean showRightButton = true;
    /**
     * Scenario number passed with each code request and to the SMS screen. Every mode change keeps
     * it at 8 in register mode and 24 in login mode.
     */
    public int scenario = 24;


    @Override
    public int getLayoutId() {
        return R.layout.is_login_activity_layout;
    }


    @Override
    public void onLeaveScreen() {
        // Leaving the screen counts as a cancel: the pending callback, if any, gets -301 and is
        // cleared, so a later report from this screen reaches no callback.
        reportLoginErrorToManager(-301, "取消");
    }

    public final void updateSendCodeButton(String content) {
        // Trims first, so a number with surrounding spaces can still pass the check. The layout
        // and its label are always enabled or disabled together.
        String phone = content.trim();
        boolean checkResult = LoginTextUtils.isPhoneValid(phone);
        if (!checkResult) {
            getSmsCodeLl.setEnabled(false);
            getSmsCodeTv.setEnabled(false);
            Logger.d(TAG, "checkVisible:" + false);
        } else {
            Logger.d(TAG, "checkVisible:" + true);
            getSmsCodeLl.setEnabled(true);
            getSmsCodeTv.setEnabled(true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_ll:
                // 获取验证码
                onGetSmsCodeClicked();
                break;
            case R.id.login_way_icon_iv:
                // 授权登录
                onLoginWayIconClick();
                break;
        }
    }

    public final void onLoginWayIconClick() {
        // In register mode the click first tries registerWithDouyin. If the account already
        // exists, it shows a toast, tracks -1001 and falls back to authorizeWithDouyin, so the
        // user is logged in instead of registered.
        if (registerMode) {
            LoginTracker.trackDouyinStart(eventSource);
            LoginManager.getInstance().registerWithDouyin(this, new LoginResultCallback() {
                @Override
                public void onAlreadyRegistered() {
                    ToastUtils.makeText(LoginActivity.this, R.string.is_login_already_register_login, Toast.LENGTH_LONG).show();
                    LoginTracker.trackRegisterResult(-1001, true);
                    authorizeWithDouyin();
                }

                @Override
                public void onSuccess(User user) {
                    LoginTracker.trackLoginSuccess(true, eventSource);
                    reportLoginSuccessToManager(user);
                }

                @Override
                public void onError(int errorCode, String error) {
                    reportLoginErrorToManager(errorCode, error);
                    LoginTracker.trackRegisterResult(errorCode, false);

                }
            });
        } else {
            authorizeWithDouyin();
        }
    }

    public final void initView() {
        // A saved user whose account type is 3 starts the screen in register mode; any other user,
        // or no user, starts it in login mode.
        User user = UserManager.getInstance().getUser();
        if (user != null && user.getAccountType() == 3) {
            registerMode = true;
        }
        // baseLineView, rightBtnTv and titleTv are inherited and may be null, hence the checks
        // here and in both show methods.
        if (baseLineView != null) {
            baseLineView.setVisibility(View.VISIBLE);
        }
        if (registerMode) {
            showRegisterUi();
            scenario = 8;
            LoginTracker.trackRegisterPage(eventSource);
        } else {
            // Starting in login mode hides the mode-switch button for the life of the screen.
            showRightButton = false;
            scenario = 24;
            showLoginUi();
            LoginTracker.trackLoginPage(false, true, eventSource);
        }

        // The send button starts disabled. Only updateSendCodeButton, run from the text watcher or
        // the Done action, can enable it.
        getSmsCodeLl.setEnabled(false);
        getSmsCodeTv.setEnabled(false);

        LoginTextUtils.setupAgreement(agreementTv);

        if (rightBtnTv != null) {
            // Flips the mode and keeps scenario and the tracked page in step with it. The phone
            // field and the send button are left as they are.
            rightBtnTv.setOnClickListener(v -> {
                registerMode = !registerMode;
                if (registerMode) {
                    showRegisterUi();
                    scenario = 8;
                    LoginTracker.trackRegisterPage(eventSource);
                } else {
                    showLoginUi();
                    scenario = 24;
                    LoginTracker.trackLoginPage(false, true, eventSource);
                }
            });
        }

        // Pressing Done re-checks the number; returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        ttSmsLoginPhoneInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateSendCodeButton(ttSmsLoginPhoneInput.getRealText());
            }
            return false;
        });

        ttSmsLoginPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Logger.d(TAG, "afterTextChanged:" + s.toString());
                // Each edit shows the clear icon only for non-empty text, wipes any old error, and
                // recomputes whether a code can be requested. The check uses getRealText rather
                // than the displayed Editable.
                if (s.length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
                errMsgTv.setText("");
                notifyPhoneChanged(LoginActivity.this, ttSmsLoginPhoneInput.getRealText());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        clearIv.setOnClickListener(v -> {
            if (ttSmsLoginPhoneInput != null) {
                // Emptying the field also fires the text watcher, which hides the icon and
                // disables the send button; the explicit hide below repeats that.
                ttSmsLoginPhoneInput.setText("");
            }
            if (clearIv != null) {
                clearIv.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 登录视图
     */
    public final void showLoginUi() {
        if (titleTv != null) {
            titleTv.setText(R.string.is_mine_login);
        }
        loginWayMsgTv.setText(R.string.is_login_other_login_ways);
        loginWayTv.setText(R.string.is_login_dy_login);
        if (showRightButton) {
            if (rightBtnTv != null) {
                rightBtnTv.setVisibility(View.VISIBLE);
            }
            if (rightBtnTv != null) {
                rightBtnTv.setText(R.string.is_mine_register);
            }
        } else {
            if (rightBtnTv != null) {
                rightBtnTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 注册视图
     */
    public final void showRegisterUi() {
        if (titleTv != null) {
            titleTv.setText(R.string.is_mine_register);
        }

        loginWayMsgTv.setText(R.string.is_login_other_register_ways);
        loginWayTv.setText(R.string.is_login_dy_register);

        if (showRightButton) {
            if (rightBtnTv != null) {
                rightBtnTv.setVisibility(View.VISIBLE);
            }
            if (rightBtnTv != null) {
                rightBtnTv.setText(R.string.is_mine_login);
            }
        } else {
            if (rightBtnTv != null) {
                rightBtnTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the SMS screen counts. The user is read back from UserManager and
        // checked by reportLoginSuccessToManager, which reports -404 if it is missing or invalid.
        // Other results leave the screen open with nothing reported.
        if (requestCode == REQUEST_CODE_SMS_LOGIN) {
            if (resultCode == RESULT_OK) {
                reportLoginSuccessToManager(UserManager.getInstance().getUser());

            }
        }
    }

    public final void authorizeWithDouyin() {
        LoginManager.getInstance().authorize(this, new LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        reportLoginSuccessToManager(user);
                        // Runs after reportLoginSuccessToManager, which may already have called
                        // finish().
                        LoginTracker.trackDouyinLogin(true, false, user.isNewUser(), eventSource);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        LoginTracker.trackDouyinError(errorCode);
                        reportLoginErrorToManager(errorCode, error);
                    }
                },
                eventSource
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace calls bracket each lifecycle method, opening before the super call and closing
        // after the body.
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // eventSource must be read before initView, which passes it to the page tracking calls.
        eventSource = getIntent().getStringExtra(KEY_EVENT_SOURCE);
        initView();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onResume", true);
        super.onResume();
        // Resetting the spinner and the button label here restores the idle state when the user
        // comes back from the SMS screen or any other activity.
        progressWheel.setVisibility(View.GONE);
        getSmsCodeTv.setText(R.string.is_login_get_sms_code);
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onResume", false);
    }

    public final void onGetSmsCodeClicked() {
        // 获取验证码
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The spinner and the sending label are cleared again by onLoginFail, or by onResume after
        // the SMS screen has been opened.
        progressWheel.setVisibility(View.VISIBLE);
        getSmsCodeTv.setText(R.string.is_login_get_sms_code_ing);
        if (ttSmsLoginPhoneInput != null) {
            sendSmsCode(ttSmsLoginPhoneInput.getRealText(), scenario);
            // Tracking fires right after the request is sent, before its result is known.
            if (registerMode) {
                LoginTracker.trackSendCodeRegister();
            } else {
                LoginTracker.trackSendCodeLogin();
            }
        }
    }

    @Override
    public void onLoginFail(LoginResponse<LoginData> response, int code) {
        progressWheel.setVisibility(View.GONE);
        getSmsCodeTv.setText(R.string.is_login_get_sms_code);
        // In register mode a send failure is tracked together with whether its code means the
        // account already exists.
        if (registerMode) {
            LoginTracker.trackSendCodeResult(code, code == LoginManager.CODE_ALREADY_REGISTERED || code == LoginManager.CODE_ALREADY_REGISTERED_LOGIN);
        } else {
            LoginTracker.trackSendCodeFail("fail", code);
        }
        // These four codes get a generic network toast. An existing-account code moves the screen
        // to login mode for good, with scenario 24 and the switch button hidden. Any other code
        // shows the text from getErrorMessage under the field.
        if (code == -12 || code == -15 || code == -13 || code == -14) {
            ToastUtils.makeText(this, R.string.is_network_error, Toast.LENGTH_LONG).show();
        } else if (code == LoginManager.CODE_ALREADY_REGISTERED || code == LoginManager.CODE_ALREADY_REGISTERED_LOGIN) {
            ToastUtils.makeText(this, R.string.is_login_already_register, Toast.LENGTH_LONG).show();
            scenario = 24;
            registerMode = false;
            showRightButton = false;
            showLoginUi();
        } else {
            errMsgTv.setText(getErrorMessage(response)
            );
        }
    }

    public final void reportLoginSuccessToManager(User user) {
        // A null or invalid user becomes a -404 error report. Otherwise the user is saved first,
        // then the pending callback is told once and cleared. The screen closes even when no
        // callback was waiting.
        if (user != null && user.isValid()) {
            UserManager.getInstance().saveUser(user);
            if (LoginManager.getInstance().getCallback() != null) {
                LoginManager.getInstance().getCallback().onSuccess(user);
                LoginManager.getInstance().clearCallback();
            }
            finish();
        } else {
            reportLoginErrorToManager(-404, getString(R.string.is_login_fail_unknown));
        }
    }

    public final void reportLoginErrorToManager(int loginErrorCode, String loginErrorMsg) {
        // Unlike the success path, an error never closes the screen, so the user can try again.
        // With no pending callback it does nothing.
        if (LoginManager.getInstance().getCallback() != null) {
            LoginManager.getInstance().getCallback().onError(loginErrorCode, loginErrorMsg);
            LoginManager.getInstance().clearCallback();
        }
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.login.activity.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Static forwarders let other code call these instance methods with the activity passed in;
     * the text watcher uses notifyPhoneChanged.
     */
    public static void startDouyinAuth(LoginActivity loginActivity) {
        loginActivity.authorizeWithDouyin();
    }

    public static void notifyLoginSuccess(LoginActivity loginActivity, User user) {
        loginActivity.reportLoginSuccessToManager(user);
    }

    public static void notifyLoginError(LoginActivity loginActivity, int errorCode, String error) {
        loginActivity.reportLoginErrorToManager(errorCode, error);
    }

    public static void notifyPhoneChanged(LoginActivity loginActivity, String phone){
        loginActivity.updateSendCodeButton(phone);
    }

    public static String getEventSource(LoginActivity loginActivity) {
        return loginActivity.eventSource;
    }

    @Override
    public void openSmsLogin(LoginResponse<LoginData> response) {
        if (ttSmsLoginPhoneInput != null) {
            // Hands the SMS screen the phone number, the current scenario and the event source
            // under the keys mobile, scenario and source. Its result comes back to
            // onActivityResult under REQUEST_CODE_SMS_LOGIN.
            Bundle bundle = new Bundle();
            bundle.putString("mobile", ttSmsLoginPhoneInput.getRealText());
            bundle.putInt("scenario", scenario);
            bundle.putString(KEY_EVENT_SOURCE, eventSource);
            startActivityForResult(SmsCodeLoginActivity.class, bundle, REQUEST_CODE_SMS_LOGIN);
        }
    }
}
