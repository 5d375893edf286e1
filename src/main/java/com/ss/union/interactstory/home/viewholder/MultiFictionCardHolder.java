/*
 * Card holder that shows a card's title and its fictions in a nested two-column grid. initViews,
 * run from attach, builds a FictionListAdapter from the stored context and category and wires it
 * to the inner RecyclerView with grid spacing. bind then gives that adapter the card's id, the
 * position and the fiction list.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.databinding.ItemMultiHomeNewBinding;
import com.ss.union.interactstory.home.adapter.FictionListAdapter;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.home.Card;

import java.util.List;

public class MultiFictionCardHolder extends DataBindingCardHolder<ItemMultiHomeNewBinding> {

    FictionListAdapter adapter;
    Card card;

    public MultiFictionCardHolder(Context context, ViewGroup parent) {
        super(ItemMultiHomeNewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
        adapter = new FictionListAdapter(this.context, category);
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // feed.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new FictionListAdapter.GridSpacingDecoration());
        applyTitleBackground(binding.iconView);
    }

    public void setFictions(List<Fiction> fictions) {
        adapter.setFictions(fictions);
    }

    @Override
    public void bind(Card card, int position) {
        // Binding the same card instance again is skipped, so the inner adapter is not reset each
        // time the row scrolls back into view. A different instance with equal content still
        // rebinds.
        if (this.card == card) return;
        this.card = card;
        adapter.freeCardId = this.card.getId();
        adapter.setSectionType(position);
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ALog.i("change_home_skin", "多作品卡片 bind,cateGoryType=" + category.theme);
        // 初始化title
        binding.titleText.setText(card.getTitle());
        setFictions(card.getFictions());
        itemView.setTag(card);
    }

}
