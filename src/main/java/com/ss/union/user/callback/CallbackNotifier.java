/*
 * Abstract class exposing a static entry point that receives a UserCallback.
 */
package com.ss.union.user.callback;

public abstract class CallbackNotifier {

    public static void notifyCallback(UserCallback callback) {
    }

}
