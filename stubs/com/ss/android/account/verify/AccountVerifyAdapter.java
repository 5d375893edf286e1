package com.ss.android.account.verify;

import android.content.Context;

/** Stand-in for the account SDK's verification adapter the host extends (captcha on demand). */
public abstract class AccountVerifyAdapter implements AccountVerifier {
    public abstract boolean verify(Context context);

    public abstract void startVerification(int code, String message, VerifyHandler.Callback callback);
}
