package com.ss.android.account.check;

/** Stand-in for the account SDK's host login check hook. */
public interface LoginChecker {
}
