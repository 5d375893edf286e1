/*
 * Starts the app as a visitor, agrees to the prompt, opens the Mine tab and follows three routes
 * to author pages. Each web page's heading is checked with the page and back helpers of
 * CreatorCentreLinksTest. The creator centre is opened by clicking its Mine row, and its first
 * list item is expected to be the tips card.
 */
package com.ss.union.interactstory.creator;

import static com.ss.union.interactstory.creator.CreatorCentreLinksTest.back;
import static com.ss.union.interactstory.creator.CreatorCentreLinksTest.page;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.creator.home.holder.TipsViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A visitor's ways to becoming an author: Mine's become-a-creator row, the creator centre's contract benefits and tips card. */
@RunWith(RobolectricTestRunner.class)
public class CreatorIntroLinksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aVisitorsCreatorIntroLinksOpenTheirPages() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_mine_i));

        app.tap("成为创作者，写你自己的互动故事");
        assertTrue(page(app), page(app).contains("<h1>Become a creator</h1>"));
        back(app);
        app.click(R.id.ll_creation);
        app.tap("签约福利");
        assertTrue(page(app), page(app).contains("<h1>Contract benefits</h1>"));
        back(app);
        // Position 0 of the centre's list is taken as the tips card.
        // findViewHolderForAdapterPosition gives null if that row is not laid out, and the
        // instanceof check then fails.
        RecyclerView.ViewHolder tips = ((RecyclerView) app.top().findViewById(R.id.is_amway_list_rv)).findViewHolderForAdapterPosition(0);
        assertTrue(String.valueOf(tips), tips instanceof TipsViewHolder);
        tips.itemView.performClick();
        app.settle();
        assertTrue(page(app), page(app).contains("<h1>Become a creator</h1>"));
    }
}
