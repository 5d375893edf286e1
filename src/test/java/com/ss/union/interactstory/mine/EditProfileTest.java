package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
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

/** The edit-profile page saves a new nickname to the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void newNicknameIsSaved() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AppDriver app = new AppDriver().launch();
        app.tap(res.getString(R.string.is_i_agree));
        SmartRouter.buildRoute(app.top(), "//account/edit").open();
        app.settle();

        app.tap(res.getString(R.string.lm_nickname));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.profile_edit_input);
        input.setText("Inkwell");
        app.tap(res.getString(R.string.lm_save));

        assertEquals("Inkwell", ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getNickname());
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Inkwell"));
    }
}
