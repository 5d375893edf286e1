/*
 * List holder for a title-only card. Each bind writes the card's title, applies the themed title
 * background to the icon and tags the root view with the card. initViews is empty because the
 * holder needs no setup beyond inflating its layout.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.HomeItemSingleTitleBinding;
import com.ss.union.model.home.Card;

public class SimpleCardViewHolder extends DataBindingCardHolder<HomeItemSingleTitleBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleCardViewHolder(Context context, ViewGroup parent) {
        super(HomeItemSingleTitleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {

    }

    @Override
    public void bind(Card card, int position) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(position)}, this, changeQuickRedirect, false, 6626).isSupported) {
            return;
        }
        // No same-card check is done here, so every bind rewrites the title and background.
        binding.titleTv.setText(card.getTitle());
        //换皮
        applyTitleBackground(binding.iconIv);
        binding.getRoot().setTag(card);
    }
}
