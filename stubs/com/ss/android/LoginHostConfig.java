package com.ss.android;

import android.content.Context;

import com.bytedance.sdk.account.AccountNetworkApi;
import com.bytedance.sdk.account.event.AccountEventListener;
import com.ss.android.account.check.LoginChecker;
import com.ss.android.account.verify.AccountVerifier;

/** Stand-in for the account SDK's host configuration, passed to com.ss.android.account.f.a. */
public interface LoginHostConfig {
    String getHost();

    Context getContext();

    AccountNetworkApi getAccountService();

    AccountEventListener getUserInfoProvider();

    AccountVerifier getEventReporter();

    LoginChecker getAccountUiProvider();

    boolean isSilentLogin();

    boolean isOfflineMode();

    boolean isAuthEnabled();
}
