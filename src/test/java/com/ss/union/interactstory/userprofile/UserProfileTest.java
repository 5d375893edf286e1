package com.ss.union.interactstory.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.mine.activity.FansActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's profile page, opened by its route as an avatar opens it, followed after signing in, and the user's fans list. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void profileShowsTheUsersNameFictionsAndFans() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        UserProfileActivity.start(app.top(), 2, "comment");
        app.settle();

        assertTrue(String.valueOf(app.top()), app.top() instanceof UserProfileActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Quill"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Salt Road"));

        // A visitor's follow asks for a sign-in first; the page then reloads for the signed-in reader.
        app.click(R.id.btn_follow);
        app.signIn("13800000001");
        assertTrue(String.valueOf(app.top()), app.top() instanceof UserProfileActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Salt Road"));
        assertEquals(List.of("作品", "帖子", "书架"), app.textsIn(R.id.tab_layout));

        app.tap("粉丝");

        assertTrue(String.valueOf(app.top()), app.top() instanceof FansActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Lantern"));
    }
}
