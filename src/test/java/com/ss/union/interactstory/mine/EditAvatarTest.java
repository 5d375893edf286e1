/*
 * Drives an avatar change end to end under Robolectric. A Camera activity is registered for the
 * image-capture intent, and a logged-in reader opens the profile edit page and picks the photo
 * option. The test then checks the toast, the avatar URL the server returns, the size of the
 * stored image and the avatar view shown afterwards. Camera writes a 40x30 red PNG to the URI the
 * app passes in MediaStore.EXTRA_OUTPUT and returns RESULT_OK, so the crop gets a known non-square
 * input. The server is started once for the class before the test runs.
 */
package com.ss.union.interactstory.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.login.PhoneLoginTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo taken for the avatar on the profile's edit page is cropped square, uploaded, kept on the user and shown. */
@RunWith(RobolectricTestRunner.class)
public class EditAvatarTest {

    /** The device's camera app: takes a 40x30 photo into the file the app hands it. */
    public static class Camera extends Activity {
        /**
         * Writes the photo and finishes during creation, so the app gets its result with no user
         * step.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The input is 40 wide and 30 high, and the test expects the square crop to come out
            // 30x30, the shorter side.
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            // Any failure to open or write the output is rethrown as IllegalStateException, so the
            // test fails instead of going on without a photo.
            try (OutputStream out = getContentResolver().openOutputStream(
                    (Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPhotoTakenBecomesTheAvatar() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Granting CAMERA up front lets the capture path run without a permission request.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = context.getPackageName();
        camera.activityInfo.name = Camera.class.getName();
        // Makes ACTION_IMAGE_CAPTURE resolve to the Camera activity above, inside the app's own
        // package.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Logs in as a seeded reader; the next two clicks open the user info page and then its
        // edit page.
        AppDriver app = PhoneLoginTest.logInByPhone("13800000001");
        app.click(R.id.user_info_cl);
        app.click(R.id.btn_edit);

        app.click(R.id.layout_avatar);
        // Choosing the photo option launches the capture intent; the crop, upload and save all
        // happen before the toast is read.
        app.tap("拍照");

        // The toast uses a custom view, so its text is read from msg_tv.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv);
        assertEquals(context.getString(R.string.is_mine_save_success), toast.getText().toString());
        String avatar = ISInterfaceProvider.getInterface().getUserInfo().blockingFirst().getData().getAvatar();
        // The avatar must sit under the server's upload path, built from the story.base.url system
        // property; the failure message shows the actual value.
        assertTrue(avatar, avatar.startsWith(System.getProperty("story.base.url") + "upload/"));
        // Fetches the stored image back and decodes it: a 40x30 photo must come back 30x30.
        try (InputStream in = new URL(avatar).openStream()) {
            Bitmap kept = BitmapFactory.decodeStream(in);
            assertEquals(30, kept.getWidth());
            assertEquals(30, kept.getHeight());
        }

        // Closing the edit page and settling brings back the screen that holds user_avatar.
        app.top().finish();
        app.settle();
        SimpleDraweeView shown = app.top().findViewById(R.id.user_avatar);
        // The drawee's controller description must contain the new avatar URL, which shows the
        // view was given that image to load.
        assertTrue(String.valueOf(shown.getController()), String.valueOf(shown.getController()).contains(avatar));
    }
}
