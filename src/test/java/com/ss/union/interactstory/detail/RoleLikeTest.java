/*
 * Opens fiction 101's detail, taps the role Ada to open its card and likes it. It then asks the
 * server for the fiction's detail again through the app's API interface, so the test passes only
 * if the like reached the server.
 */
package com.ss.union.interactstory.detail;

import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.ISUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A role on a fiction's detail page: its card opens from the roles row, and liking it is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class RoleLikeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void likingARoleIsKeptByTheServer() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();

        app.tap("Ada");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("She knows every gear of the city."));
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_like_role));

        // Ada is taken as the first role in the server's list; blockingFirst waits for that
        // response.
        assertTrue(ISInterfaceProvider.getInterface().getFictionDetail(101).blockingFirst().getData()
                .getRoles().get(0).isFavored());
    }
}
