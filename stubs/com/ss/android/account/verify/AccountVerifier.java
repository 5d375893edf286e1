package com.ss.android.account.verify;

/** Stand-in for the account SDK's host verification hook. */
public interface AccountVerifier {
}
