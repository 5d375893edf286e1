package com.ss.union.interactstory.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.community.followtab.FollowFragment;
import com.ss.union.interactstory.community.followtab.FollowViewModel;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;
import com.ss.union.model.community.PostEntity;
import com.ss.union.model.community.ProduceEntity;
import com.ss.union.login.PhoneLoginTest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Community tab's follow page: the strip of followed circles, a pull that brings a newly followed circle's posts,
 * and a pull after loading past the last page that starts over from the first.
 */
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
        SmartRefreshLayout layout = (SmartRefreshLayout) app.top().findViewById(R.id.is_rv).getParent();
        FollowViewModel follow = new ViewModelProvider((FollowFragment) FragmentManager.findFragment(layout)).get(FollowViewModel.class);
        assertTrue(app.textsIn(R.id.is_circle_rv).toString(), app.textsIn(R.id.is_circle_rv).contains("Lighthouse keepers"));
        assertFalse(contents(follow).toString(), contents(follow).contains("My theory after ending two."));

        ISInterfaceProvider.getInterface().followCircle(301, "FOLLOW").blockingFirst();
        pullDown(app, app.top().findViewById(R.id.is_rv));

        assertTrue(app.textsIn(R.id.is_circle_rv).toString(), app.textsIn(R.id.is_circle_rv).contains("Clockwork Heir fans"));
        assertTrue(contents(follow).toString(), contents(follow).contains("My theory after ending two."));

        // A like given on the post's own page shows on the follow page's copy of the post.
        assertFalse(follow.getFollowModel().getPosts().get(contents(follow).indexOf("My theory after ending two.")).isLiked());
        PostDetailActivity.startPostDetailActivity(app.top(), 201, "circle");
        app.settle();
        app.click(R.id.is_like_ll);
        app.top().finish();
        app.settle();
        assertTrue(follow.getFollowModel().getPosts().get(contents(follow).indexOf("My theory after ending two.")).isLiked());

        // 24 more posts make 26 in the followed circles, past one page of 20.
        for (int i = 1; i <= 24; i++) {
            ProduceEntity post = new ProduceEntity();
            post.setCircleId(302);
            post.setContent("Storm log " + i);
            ISInterfaceProvider.getInterface().post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(post))).blockingFirst();
        }
        pullDown(app, app.top().findViewById(R.id.is_rv));
        for (int round = 0; round < 2; round++) {
            // Loading more twice reaches page 2's six posts, then the end; a pull then asks page 1 again, and the next
            // load-more page 2.
            layout.autoLoadMore();
            app.settle();
            layout.autoLoadMore();
            app.settle();
            assertEquals(26, contents(follow).size());
            pullDown(app, app.top().findViewById(R.id.is_rv));
            assertEquals(20, contents(follow).size());
            assertEquals("Storm log 24", contents(follow).get(0));
            assertTrue(app.textsIn(R.id.is_rv).toString(), app.textsIn(R.id.is_rv).contains("Storm log 24"));
        }

        // A circle of the strip unfollowed on its own page, then the screen turned: the follow page is made again.
        app.tap("Lighthouse keepers");
        app.click(R.id.followView);
        app.top().finish();
        app.settle();
        app.recreate();
        app.tap("社区");
        assertTrue(app.textsIn(R.id.is_circle_rv).toString(), app.textsIn(R.id.is_circle_rv).contains("Clockwork Heir fans"));
    }

    /** The loaded posts' texts, in the list's order. */
    private static List<String> contents(FollowViewModel follow) {
        List<String> contents = new ArrayList<>();
        for (PostEntity post : follow.getFollowModel().getPosts()) {
            contents.add(post.getContent());
        }
        return contents;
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
