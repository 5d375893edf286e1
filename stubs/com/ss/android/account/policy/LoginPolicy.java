package com.ss.android.account.policy;

import android.content.Context;

/** Stand-in for the account SDK's login policy: isAllowed tells whether login may start. */
public interface LoginPolicy extends com.ss.android.account.check.LoginChecker {
    boolean isAllowed(Context context);
}
