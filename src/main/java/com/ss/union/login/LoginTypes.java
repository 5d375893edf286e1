/*
 * Integer codes for the login type: 0 means none and 2 means phone.
 */
package com.ss.union.login;

public class LoginTypes {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PHONE = 2;
}
