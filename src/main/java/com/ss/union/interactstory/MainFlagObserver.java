/*
 * Lifecycle Observer that casts each changed value to Boolean and passes it to
 * MainActivity.onMessageTipsChanged on the stored activity.
 */
package com.ss.union.interactstory;

import androidx.lifecycle.Observer;

public final class MainFlagObserver implements Observer {

    private final MainActivity activity;

    MainFlagObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        activity.onMessageTipsChanged((Boolean) value);
    }
}
