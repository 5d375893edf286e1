/*
 * Lifecycle Observer that casts each changed value to Boolean and passes it to
 * MainActivity.onSignInStateChanged; a value of any other type throws ClassCastException.
 */
package com.ss.union.interactstory;

import androidx.lifecycle.Observer;

public final class MainBooleanObserver implements Observer {

    private final MainActivity activity;

    MainBooleanObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        activity.onSignInStateChanged((Boolean) value);
    }
}
