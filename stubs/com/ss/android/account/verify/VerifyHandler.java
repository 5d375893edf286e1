package com.ss.android.account.verify;

/** Stand-in for the account SDK's verification handler; Callback gets the outcome. */
public interface VerifyHandler {
    interface Callback {
        void onVerifySuccess();

        void onVerifyFail();
    }
}
