/*
 * Base screen for login pages. onCreate builds a weak handler and a login presenter, and
 * sendSmsCode asks that presenter for a verification code. The reply goes to one of two abstract
 * hooks: openSmsLogin on success, or onLoginFail on failure. Subclasses therefore must let the
 * base onCreate run before sending a code. getErrorMessage turns a failed response into text to
 * show.
 */
package com.ss.union.interactstory.login.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.union.interactstory.base.BaseActivity;

import d.f.s.b.f.LoginPresenter;
import d.f.s.b.f.h.LoginResponse;
import d.f.s.b.h.LoginPresenterFactory;
import d.f.s.b.j.a.LoginData;
import d.f.s.b.j.b.d.LoginResponseListener;

public abstract class BaseLoginActivity extends BaseActivity implements WeakHandler.IHandler {
    public LoginPresenter presenter;

    @Override
    public void handleMsg(Message msg) {

    }

    public WeakHandler weakHandler;

    /**
     * An empty or null phone returns at once, so neither hook runs and any waiting state the
     * caller has already shown stays as it is.
     */
    public void sendSmsCode(String phone, int scenario){
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        presenter.sendCode(phone, scenario, new LoginResponseListener() {
            @Override
            public void onSuccess(LoginResponse<LoginData> response) {
                openSmsLogin(response);
            }

            @Override
            public void onFail(LoginResponse<LoginData> response, int code) {
                onLoginFail(response, code);
            }
        });
    }

    public abstract void openSmsLogin(LoginResponse<LoginData> response);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakHandler = new WeakHandler(this);
        presenter = LoginPresenterFactory.create(this);
    }

    /**
     * Prefers the response message, then its description, then a fixed fallback. A null response,
     * or one with both fields empty, yields the fallback.
     */
    public String getErrorMessage(LoginResponse response){
        String errMsg = "服务异常，请稍后再试";
        if (response != null) {
            if (!TextUtils.isEmpty(response.message)) {
                errMsg = response.message;
            } else if (!TextUtils.isEmpty(response.description)) {
                errMsg = response.description;
            }
        }
        return errMsg;
    }

    public abstract void onLoginFail(LoginResponse<LoginData> response, int code);
}
