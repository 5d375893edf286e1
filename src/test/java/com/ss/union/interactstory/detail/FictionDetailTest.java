package com.ss.union.interactstory.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.model.core.Author;
import com.ss.union.model.core.Fiction;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fiction's detail page, opened by its route as the app's fiction cards open it, its shelf and reserve buttons and its numbers. */
@RunWith(RobolectricTestRunner.class)
public class FictionDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void detailPageShowsTheFictionAndAddsItToTheShelf() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();

        assertTrue(String.valueOf(app.top()), app.top() instanceof FictionDetailActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("The Clockwork Heir"));

        app.top().findViewById(R.id.collect_ll).performClick();
        app.settle();

        boolean onShelf = false;
        for (Fiction fiction : ISInterfaceProvider.getInterface().getBookShelf("ALL").blockingFirst().getData()) {
            onShelf |= fiction.getId() == 101;
        }
        assertTrue(onShelf);
        // Reopened, the page counts it among the fiction's shelvings.
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        app.settle();
        assertTrue(app.textsIn(R.id.collect_ll).toString(), app.textsIn(R.id.collect_ll).contains("211"));

        // A fiction open for reservation shows its reservations where others show their word count; reopened, they count the user's.
        ISUtils.openFictionDetailById(app.top(), 105, "homepage");
        app.settle();
        assertEquals("[40, 预约]", app.textsIn(R.id.word_sum_view).toString());
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_detail_reserve_now));
        ISUtils.openFictionDetailById(app.top(), 105, "homepage");
        app.settle();
        assertEquals("[41, 预约]", app.textsIn(R.id.word_sum_view).toString());

        // The co-author's name opens the co-author's profile, though the author has no account.
        ISUtils.openFictionDetailById(app.top(), 101, "homepage");
        Activity detailPage = app.settle().top();
        FictionDetail detail = new ViewModelProvider((FictionDetailActivity) detailPage).get(FictionDetailViewModel.class)
                .getDetailLiveData().getValue().detail;
        User coauthor = new User();
        coauthor.setId(3);
        detail.setCoauthors(List.of(coauthor));
        detail.setAuthor(new Author());
        detailPage.findViewById(R.id.is_detail_author_name1).performClick();
        assertTrue(String.valueOf(app.settle().top()), app.top() instanceof UserProfileActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Lantern"));
        app.top().finish();

        // A recommended fiction's read button opens that fiction, as its row does.
        ((RecyclerView) app.settle().top().findViewById(R.id.recommend_rv)).getChildAt(0).findViewById(R.id.start_read_tv).performClick();
        assertNotSame(detailPage, app.settle().top());
    }
}
