/*
 * On a fresh launch without logging in, opens the task centre from the Mine tab and claims the one
 * reward that is waiting. It then checks the coins on the server and the Mine tab's count of tasks
 * left. Before the claim, Mine shows one reward to collect.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.task.IMissionCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task centre, opened from the Mine tab, hands out a finished task's reward; Mine counts the tasks left. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void finishedTaskRewardIsReceived() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = new AppDriver().launch();
        app.tap(res.getString(R.string.is_i_agree));
        app.tap(res.getString(R.string.is_mine_i));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("有1个奖励待领取"));

        app.tap(res.getString(R.string.lm_task_title));
        assertTrue(String.valueOf(app.top()), app.top() instanceof IMissionCenterActivity);

        // Taps the claim button of the finished task.
        app.tap(res.getString(R.string.is_mission_go_receive));
        // The server's user has 20 coins after the claim.
        assertEquals(20, ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getMoney());
        // Closes the task centre, then switches to the home tab and back so Mine is shown again
        // after the claim.
        app.top().finish();
        app.settle();
        app.tap("首页");
        app.tap(res.getString(R.string.is_mine_i));
        // textsIn limits the check to task_desc, which must report two tasks still unfinished.
        assertTrue(app.textsIn(R.id.task_desc).toString(), app.textsIn(R.id.task_desc).contains("还有2个任务未完成"));
    }
}
