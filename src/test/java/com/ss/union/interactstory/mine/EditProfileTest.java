/*
 * Edits the nickname and then the birthday on the profile edit page, which is opened by its route
 * after accepting the agreement. Each change is checked twice: in the user info returned by the
 * server and among the visible texts. Each field opens a dialog, and its save tap commits the
 * value.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.DatePicker;
import android.widget.EditText;

import com.bytedance.router.SmartRouter;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The edit-profile page saves a new nickname and a birthday to the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void newNicknameAndBirthdayAreSaved() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = new AppDriver().launch();
        app.tap(res.getString(R.string.is_i_agree));
        // Opens the edit page by route instead of navigating through the Mine tab; settle lets it
        // come up.
        SmartRouter.buildRoute(app.top(), "//account/edit").open();
        app.settle();

        app.tap(res.getString(R.string.lm_nickname));
        // The nickname dialog is the latest one shown, and its input field is filled directly.
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.profile_edit_input);
        input.setText("Inkwell");
        app.tap(res.getString(R.string.lm_save));

        assertEquals("Inkwell", ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getNickname());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Inkwell"));

        app.tap(res.getString(R.string.lm_birthday));
        // DatePicker months are zero-based, so updateDate(1990, 4, 17) means 17 May 1990. The
        // server is expected to store it as "19900517" and the page to show it as "1990-05-17".
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 17);
        app.tap(res.getString(R.string.lm_save));

        assertEquals("19900517", ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getBirthday());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("1990-05-17"));
    }
}
