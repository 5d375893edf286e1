/*
 * Opens the recommendations page from a link for the ROMANCE category and checks its first two
 * rows and the no-more-data row after them. It then opens the preview list and feeds it two pages
 * by calling handleSuccess directly, first with more to come and then without, while an observer
 * tallies the change notifications. The tally must equal the adapter's item count, so every row
 * added, the no-more-data row included, must have been announced.
 */
package com.ss.union.interactstory.itempage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.AppDriver;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.StandInServer;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.model.PreviewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A curated list opened from a server link, as the home cards open it: the category's recommended fictions. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationTest {

    /**
     * Runs once before the test, so the server is up before the app launches.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void recommendationPageListsTheCategorysFictions() {
        AppDriver app = new AppDriver().launch();
        app.tap(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree));
        // The title parameter is URL-encoded, with %20 for the space.
        UrlRouter.openUrl(app.top(), "snssdk3031://page/category/recommendations?category=ROMANCE&title=Love%20stories");
        app.settle();
        assertTrue(String.valueOf(app.top()), app.top() instanceof RecommendationActivity);

        RecyclerView list = app.top().findViewById(R.id.is_amway_list_rv);
        assertEquals("Letters to the Lighthouse", ((TextView) list.getChildAt(0).findViewById(R.id.is_item_name_tv)).getText().toString());
        assertEquals("The Jade Court", ((TextView) list.getChildAt(1).findViewById(R.id.is_item_name_tv)).getText().toString());
        // The third child has no name view, so findViewById returns null.
        assertNull("after them only the no-more-data row", list.getChildAt(2).findViewById(R.id.is_item_name_tv));

        // The preview list: a load-more that brings the last page tells the list of the no-more-data row it adds.
        PreviewActivity.startActivity(app.top(), "", "Coming soon");
        PreviewActivity preview = (PreviewActivity) app.settle().top();
        RecyclerView.Adapter<?> previews = ((RecyclerView) preview.findViewById(R.id.is_amway_list_rv)).getAdapter();
        // A one-element array lets the anonymous observer update the tally from its callbacks.
        int[] told = {0};
        previews.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // A full change resets the tally to the current count, and inserts and removals adjust
            // it by their counts: a change at 20 items and then an insert of 1 gives 21.
            @Override public void onChanged() { told[0] = previews.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        // The page is fetched once and passed to both calls; only its has-more flag changes
        // between them.
        PreviewModel page = ISInterfaceProvider.getInterface().getPreviewFeedData(null, 1, 20).blockingFirst().getData();
        page.setHasMore(true);
        preview.handleSuccess(page, 1);
        page.setHasMore(false);
        preview.handleSuccess(page, 2);
        // Equal only if every added or removed row was reported to observers.
        assertEquals(previews.getItemCount(), told[0]);
    }
}
