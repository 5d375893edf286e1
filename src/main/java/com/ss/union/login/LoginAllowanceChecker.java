/*
 * Login policy that allows login in every context by always returning true.
 */
package com.ss.union.login;

import android.content.Context;

public class LoginAllowanceChecker implements com.ss.android.account.policy.LoginPolicy {

    @Override
    public boolean isAllowed(Context context) {
        return true;
    }

}
