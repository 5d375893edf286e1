/*
 * Holder for the suggestion wall card: a title, a horizontally paging inner list of AmWay entries,
 * and a "more" button. initViews, run from attach, builds the inner adapter and a
 * ViewPagerLayoutManager whose page-selected callback tracks a card view for the shown entry. bind
 * fills the title, hands the entries to the adapter and sets the more listener. The more button
 * opens the full wall for the category theme and reports a click event.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.standard.tools.ui.DisplayUtils;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.amway.AmwayWallActivity;
import com.ss.union.interactstory.databinding.HomeItemAnliBinding;
import com.ss.union.interactstory.tracker.HomepageTracker;
import com.ss.union.interactstory.home.adapter.AmwayInnerAdapter;
import com.ss.union.interactstory.layoutmanager.PageChangeListener;
import com.ss.union.interactstory.layoutmanager.ViewPagerLayoutManager;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.AmWay;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.home.Card;

import java.util.List;

public class SuggestCardHolder extends DataBindingCardHolder<HomeItemAnliBinding> {
    /**
     * These are the entries last passed to bindAmWays; the page callback reads them to find the
     * fiction of a selected page.
     */
    List<AmWay> amWays;
    AmwayInnerAdapter suggestAdapter;
    ViewPagerLayoutManager layoutManager;
    LayoutInflater inflater;
    /**
     * This is the last bound card, compared by identity in bind to skip repeat binds.
     */
    Card card;

    public SuggestCardHolder(Context context, ViewGroup parent) {
        super(HomeItemAnliBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
        inflater = LayoutInflater.from(this.context);
        suggestAdapter = new AmwayInnerAdapter(inflater, category);
        layoutManager = new ViewPagerLayoutManager(this.context, RecyclerView.HORIZONTAL);
        layoutManager.setPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrolled(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e("FeedFlowAdapter", "onPageSelected: " + position);
                Fiction fiction = null;
                // When the entries are null or empty, or the selected entry is null, the view is
                // still tracked, but with a null fiction.
                if (amWays != null && !amWays.isEmpty()) {
                    AmWay amWay = amWays.get(position);
                    if (amWay != null) {
                        fiction = amWay.getFiction();
                    }
                }
                // The tracker gets the card's position in the outer feed from getAdapterPosition
                // and the page index inside the card.
                HomepageTracker.trackCardView(fiction,
                        getAdapterPosition(),
                        position,
                        "suggestcard",
                        category.theme, false);
            }

            @Override
            public void onPageSettled() {

            }
        });
        binding.viewPager.setLayoutManager(layoutManager);
        binding.viewPager.addItemDecoration(new SpacingDecoration(this.context));
        binding.viewPager.setAdapter(suggestAdapter);
        applyTitleBackground(binding.multiImage);
    }

    public void bindAmWays(List<AmWay> amWays, int position) {
        this.amWays = amWays;
        // setOutPosition gives the inner adapter the card's position in the outer feed.
        suggestAdapter.setData(amWays, category.theme);
        suggestAdapter.setOutPosition(position);
    }

    private void openMoreWall(int outPosition) {
        AmwayWallActivity.startActivity(context, category.theme);
        reportMoreClick(outPosition, category.theme);
    }

    private void reportMoreClick(int outPosition, String categoryType) {
        Bundle bundle = new Bundle();
        bundle.putString("button_name", "more");
        // The theme is lowercased here, so a null theme would throw before the event is reported.
        bundle.putString("theme_type", categoryType.toLowerCase());
        bundle.putString("list_id", String.valueOf(outPosition));
        bundle.putString("source", category.source);
        EventUtils.reportBundle("homepage_suggestcard_click", bundle);
    }

    @Override
    public void bind(Card card, int position) {
        if (this.card == card) return;
        this.card = card;
        ALog.i("change_home_skin", "安利墙卡片 bind, cateGoryType=" + category.theme);
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 初始化title
        binding.titleText.setText(card.getTitle());
        bindAmWays(card.getAmWays(), position);
        // A new listener is set on each bind that is not skipped. It reads the adapter position at
        // click time, not the bind position.
        binding.moreLayout.setOnClickListener(new MoreClickListener(this));
    }

    final void onMoreClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
        // position, and that value then becomes the list_id.
        openMoreWall(getAdapterPosition());
    }

    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacingPx;

        SpacingDecoration(Context context) {
            // dpToPx gives a float that the cast truncates; for example, 4dp at density 2.625 is
            // 10.5, which becomes 10px.
            spacingPx = (int) DisplayUtils.dpToPx(context, 4f);
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView recyclerView,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, recyclerView, state);
            int index = recyclerView.getChildAdapterPosition(view);
            // With 12px spacing, the first page gets 48px left and 12px right, the last page gets
            // 60px left and 72px right, and middle pages get 12px on each side. A single page
            // takes the first-page offsets because index 0 is checked first.
            if (index == 0) {
                outRect.left = spacingPx * 4;
                outRect.right = spacingPx;
            } else if (index == (recyclerView.getAdapter() != null ?
                    (recyclerView.getAdapter().getItemCount() - 1) : 0)) {
                outRect.left = spacingPx * 5;
                outRect.right = spacingPx * 6;
            } else {
                outRect.left = outRect.right = spacingPx;
            }
        }
    }
}
