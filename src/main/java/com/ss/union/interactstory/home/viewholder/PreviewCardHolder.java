/*
 * Home "new preview" card. initViews builds a horizontal FictionListAdapter list once. bind fills
 * in the title and fictions, wires "more" to PreviewActivity, and reports a show event. Rebinding
 * the same Card instance does nothing, so the show report fires once per new card object.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.union.interactstory.databinding.HomeItemPreviewBinding;
import com.ss.union.interactstory.home.adapter.FictionListAdapter;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.itempage.PreviewActivity;
import com.ss.union.model.home.Card;

/**
 * 首页新作预告卡片：横向作品列表，“更多”进入预告页
 */
public class PreviewCardHolder extends DataBindingCardHolder<HomeItemPreviewBinding> {
    FictionListAdapter adapter;
    Card card;

    public PreviewCardHolder(Context context, ViewGroup parent) {
        super(HomeItemPreviewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
        // bind dereferences adapter, so initViews must run before the first bind.
        adapter = new FictionListAdapter(this.context, category);
        binding.collectionList.setLayoutManager(
                new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        binding.collectionList.setAdapter(adapter);
        binding.collectionList.setNestedScrollingEnabled(false);
        applyTitleBackground(binding.multiImage);
    }

    @Override
    public void bind(Card card, int position) {
        // Unlike the banner card, position is not stored. A same-card rebind at a new position
        // returns here, and the more-click lambda keeps the position from the earlier bind.
        if (this.card == card) return;
        this.card = card;
        adapter.freeCardId = card.getId();
        // The bind position is passed on as the section type.
        adapter.setSectionType(position);
        binding.titleText.setText(card.getTitle());
        adapter.setFictions(card.getFictions());
        binding.moreLayout.setOnClickListener(v -> {
            PreviewActivity.startActivity(context, category.theme, card.getTitle());
            HomeAnalytics.reportPreviewMore(position, category.theme, category.source);
        });
        // Sent on every full bind, that is, every time a different Card instance arrives.
        HomeAnalytics.reportPreviewShow(position, category.theme, category.source);
        itemView.setTag(card);
    }
}
