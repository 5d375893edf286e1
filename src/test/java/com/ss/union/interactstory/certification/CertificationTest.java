/*
 * Signs in by phone as a user who has not certified, opens fiction 101 and taps start reading,
 * which brings up the certification prompt instead of the player. Filling in a name and an ID
 * number and submitting must land on the player. The server's answer must then report the user as
 * certified and adult.
 */
package com.ss.union.interactstory.certification;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.login.PhoneLoginTest;
import com.ss.union.model.core.CertificationModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-in user who has not certified is stopped before the player and certifies there. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The seed's Quill has never certified. */
    @Test
    public void certifyingBeforePlayingIsKept() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = PhoneLoginTest.logInByPhone("13800000002");
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        app.tap(res.getString(R.string.is_detail_start_read));

        app.tap("去认证");
        app.type(R.id.is_name, "张三");
        app.type(R.id.is_id_num, "11010519491231002X");
        app.tick();
        app.tap("提交");
        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionPlayerActivity);
        // Asks the server through the app's own interface, blocking for the first answer, so the
        // check covers what was stored and not just what the screen shows.
        CertificationModel kept = ISInterfaceProvider.getInterface().getIfIsAdult().blockingFirst().getData();
        assertTrue(kept.isCertificated && kept.isAdult);
    }
}
