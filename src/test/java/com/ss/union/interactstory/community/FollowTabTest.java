package com.ss.union.interactstory.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.login.PhoneLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Community tab's follow page: the strip of followed circles, and a pull that brings a newly followed circle's posts. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void followedCirclesShowAndAPullBringsANewlyFollowedCirclesPosts() {
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.tap("社区");
        app.tap("关注");
        assertTrue(app.textsIn(R.id.is_circle_rv).toString(), app.textsIn(R.id.is_circle_rv).contains("Lighthouse keepers"));
        assertFalse(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("My theory after ending two."));

        ISInterfaceProvider.getInterface().followCircle(301, "FOLLOW").blockingFirst();
        pullDown(app, app.top().findViewById(R.id.is_rv));

        assertTrue(app.textsIn(R.id.is_circle_rv).toString(), app.textsIn(R.id.is_circle_rv).contains("Clockwork Heir fans"));
        assertTrue(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("My theory after ending two."));
    }

    /** Drags a finger down the list from its top, as a pull to refresh. */
    private static void pullDown(AppDriver app, View list) {
        View layout = (View) list.getParent();
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 1040, MotionEvent.ACTION_UP, x, 1000, 0));
        app.settle();
    }
}
