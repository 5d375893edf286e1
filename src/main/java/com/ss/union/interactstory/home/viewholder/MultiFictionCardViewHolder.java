/*
 * Home list holder for a recommendation card that shows up to four fictions in a two-column grid
 * and, when the card holds more, pages through them with a change button. bind stores the card,
 * steps the card's saved page index back and shows a page. The change button advances the page,
 * reports the click and posts an ExposureRunnable that tracks the visible grid items again.
 * Exposure marks live in category.expandedStates under the outer position. initViews must run
 * before bind, since bind uses the adapter it creates.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.databinding.HomeItemRecommendationBinding;
import com.ss.union.interactstory.home.adapter.FictionListAdapter;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.home.viewmodel.HomeViewModel;
import com.ss.union.interactstory.itempage.RecommendationActivity;
import com.ss.union.interactstory.tracker.HomepageTracker;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.home.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页多作品推荐卡片
 */
public class MultiFictionCardViewHolder extends DataBindingCardHolder<HomeItemRecommendationBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    FictionListAdapter adapter;
    Card card;
    private final List<Fiction> shownFictions = new ArrayList<>();
    /**
     * Stays null when the holder is built with a context that is not a FragmentActivity, and show
     * recording is then skipped.
     */
    private HomeViewModel viewModel;

    public MultiFictionCardViewHolder(Context context, ViewGroup parent) {
        super(HomeItemRecommendationBinding.inflate(LayoutInflater.from(context), parent, false));
        if (context instanceof FragmentActivity) {
            viewModel = ViewModelProviders.of((FragmentActivity) context, ViewModelFactory.getInstance()).get(HomeViewModel.class);
        }
    }

    /**
     * Fills shownFictions with the next four fictions, wrapping around the card's list, and stores
     * the last position used in the card so paging continues across calls. Example with six
     * fictions and index -1: positions 0 to 3 are shown and 3 is stored; the next call shows 4, 5,
     * 0, 1 and stores 7.
     */
    public void showRecommendations(Card card) {
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 6617).isSupported) {
            return;
        }
        List<Fiction> fictions = card.getFictions();
        shownFictions.clear();
        // With four or fewer fictions all are shown, the index is untouched and the change button
        // is hidden.
        if (fictions.size() > 4) {
            int index = card.mCurrentShowRecommendationIndex;
            for (int i = 0; i < 4; i++) {
                index++;
                Fiction fiction = fictions.get(index % fictions.size());
                shownFictions.add(fiction);
            }
            //更新对应的index
            card.mCurrentShowRecommendationIndex = index;
            binding.changeLayout.setVisibility(View.VISIBLE);
        } else {
            shownFictions.addAll(fictions);
            binding.changeLayout.setVisibility(View.GONE);
        }
        adapter.setFictions(shownFictions);
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 6620).isSupported) {
            return;
        }
        adapter = new FictionListAdapter(this.context, category);
        adapter.isRecommendSection = true;
        // Two columns make a page of four fill two rows. Nested scrolling is turned off so the
        // grid does not scroll on its own inside the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        binding.collectionRv.setLayoutManager(gridLayoutManager);
        binding.collectionRv.setAdapter(adapter);
        binding.collectionRv.setNestedScrollingEnabled(false);
        binding.collectionRv.addItemDecoration(new FictionListAdapter.GridSpacingDecoration());
    }

    @Override
    public void bind(Card card, int position) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(position)}, this, changeQuickRedirect, false, 6616).isSupported) {
            return;
        }
        // Skipping an identical card keeps a rebind from moving to another page.
        if (this.card == card) return;
        this.card = card;
        adapter.freeCardId = card.getId();
        adapter.setSectionType(position);
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ALog.i("change_home_skin", "多作品卡片 bind,cateGoryType=" + category.theme);
        itemView.setTag(card);
        binding.titleText.setText(card.getTitle());
        //换皮
        applyTitleBackground(binding.multiIv);
        // Stepping the index back one page before showing makes a card that is bound again show
        // the page it last showed: 7 becomes 3, and 4, 5, 0, 1 appear again. An index of -1 is
        // left alone, so from it positions 0 to 3 are shown.
        rewindRecommendationIndex(card);
        showRecommendations(card);
        //点击更多-换一换
        binding.moreLayout.setOnClickListener(new RecommendMoreClickListener(this, card, position));
        binding.changeLayout.setOnClickListener(new RefreshClickListener(this, card, position));
    }

    final void openRecommendations(Card card, int position, View v) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(position), v}, this, changeQuickRedirect, false, 6618).isSupported) {
            return;
        }
        RecommendationActivity.startActivity(context, category.theme, card.getTitle());
        HomeAnalytics.reportRecommendMore(position, category.theme, category.source);
    }

    final void onRefreshClick(Card card, int position, View v) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(position), v}, this, changeQuickRedirect, false, 6622).isSupported) {
            return;
        }
        showRecommendations(card);
        HomeAnalytics.reportRecommendChange(position, category.theme, category.source);
        // Tracking runs from a posted runnable, on a later pass of the UI thread's message queue,
        // after the new page has been handed to the adapter.
        binding.changeLayout.post(new ExposureRunnable(this, position));
    }

    final void refreshExposure(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6615).isSupported) {
            return;
        }
        trackExposure(position);
    }

    private void trackExposure(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6619).isSupported) {
            return;
        }
        // A fresh array goes to ExposureHelper on each call. The per-position map in
        // category.expandedStates is created on first use and cleared, so every item on the new
        // page can be reported again.
        SparseBooleanArray exposureStates = new SparseBooleanArray();
        SparseBooleanArray temp = category.expandedStates.get(position);
        if (temp == null) {
            temp = new SparseBooleanArray();
            category.expandedStates.put(position, temp);
        }
        SparseBooleanArray finalExposureStates = temp;
        finalExposureStates.clear();
        ExposureHelper.trackVisibleItems(binding.collectionRv, exposureStates, true,
                new ItemVisibleListener(this, finalExposureStates, position));
    }

    final void onInnerItemVisible(SparseBooleanArray exposureStates, int position, View view, boolean visible, int innerPosition) {
        if (PatchProxy.proxy(new Object[]{exposureStates, new Integer(position), view, new Byte(visible ? (byte) 1 : (byte) 0),
                new Integer(innerPosition)}, this, changeQuickRedirect, false, 6621).isSupported) {
            return;
        }
        //作品卡上报
        if (exposureStates.get(innerPosition)) return;
        // The mark is set before the fiction is looked up, so an inner position whose fiction is
        // null is still marked and is not tried again until the map is cleared.
        exposureStates.put(innerPosition, true);
        Logger.d("SHOW_EVENT", "onItemViewVisible: nested rv outer postion =" + position + ", inner position=" + innerPosition);
        //作品卡上报
        Fiction fiction = adapter.getFiction(innerPosition);
        if (fiction == null) return;
        if (viewModel != null) {
            viewModel.getEventReporter().recordShow(fiction.getId());
        }
        // The tracker receives both the outer card position and the inner grid position, under the
        // section name recommendsection.
        HomepageTracker.trackCardView(fiction, position,
                innerPosition,
                "recommendsection", category.theme, false);
    }

    private void rewindRecommendationIndex(Card card) {
        if (card.mCurrentShowRecommendationIndex != -1) {
            card.mCurrentShowRecommendationIndex -= 4;
        }
    }
}
