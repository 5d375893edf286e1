/*
 * Splash task callback that passes the ActionResult it receives straight to
 * MainActivity.onSplashDone, so the activity decides what happens when the splash task reports its
 * result.
 */
package com.ss.union.interactstory;

import com.ss.union.interactstory.splash.task.ActionResult;
import com.ss.union.interactstory.splash.task.TaskAction;

public final class SplashActionListener implements TaskAction {

    private final MainActivity activity;

    SplashActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(ActionResult actionResult) {
        activity.onSplashDone(actionResult);
    }
}
