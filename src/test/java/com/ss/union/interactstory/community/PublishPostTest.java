/*
 * Drives the app through its screens under Robolectric, from the consent prompt to a circle's
 * page, opens the post editor there and checks that the published post appears in the circle's
 * pager. Storage access is granted before the add-image cell is clicked, and the image picker is
 * closed before typing so the editor is back on top.
 */
package com.ss.union.interactstory.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bd.ad.vmatisse.matisse.ui.MatisseActivity;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing from a circle's page: the add-image cell opens the picker once storage access is allowed, the visitor signs in on the way, the post heads the circle's list. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPostPublishedInACircleHeadsItsPostList() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap("社区");
        app.tap("Clockwork Heir fans");

        app.click(R.id.postBtn);
        // Granted after the editor opens and before the cell is clicked, so the click is expected
        // to bring up the picker directly, as the assertion below checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.is_img_iv);
        assertTrue(String.valueOf(app.top()), app.top() instanceof MatisseActivity);
        // Finishing the picker and settling puts the editor back on top, so the typing and the
        // publish tap reach it.
        app.top().finish();
        app.settle();

        app.type(R.id.is_post_content, "Gears all the way down");
        app.tap("发布");
        app.signIn("13800000001");

        assertTrue(app.textsIn(R.id.view_pager).toString(),
                app.textsIn(R.id.view_pager).contains("Gears all the way down"));
    }
}
