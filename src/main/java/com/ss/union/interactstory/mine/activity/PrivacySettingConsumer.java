/*
 * RxJava Consumer that forwards each Unit it receives to the activity's onBackClick. It holds a
 * strong reference to the activity for as long as the subscription lives.
 */
package com.ss.union.interactstory.mine.activity;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Passes each (throttled) back-button click to the activity.
 */
public final class PrivacySettingConsumer implements Consumer<Unit> {
    private final ISPrivacySettingActivity activity;

    PrivacySettingConsumer(ISPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit clickEvent) throws Exception {
        activity.onBackClick(clickEvent);
    }
}
