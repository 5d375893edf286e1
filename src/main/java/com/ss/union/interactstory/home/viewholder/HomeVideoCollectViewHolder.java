/*
 * List holder for a video collection card. It inflates a layout whose root view is a
 * HomeVideoCollectCard and hands each card to it, along with the category theme and the lifecycle
 * owner. The download lifecycle calls unbind() and bind() to detach and reattach the card's
 * download state, separately from the card-data bind(Card, int).
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.HomeItemMultiVideoBinding;
import com.ss.union.interactstory.download.DownloadViewLifecycle;
import com.ss.union.interactstory.home.widget.HomeVideoCollectCard;
import com.ss.union.model.home.Card;

public class HomeVideoCollectViewHolder extends DataBindingCardHolder<HomeItemMultiVideoBinding> implements DownloadViewLifecycle {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LifecycleOwner lifecycleOwner;
    private final HomeVideoCollectCard collectCard;
    private Card card;

    public HomeVideoCollectViewHolder(Context context, ViewGroup parent, LifecycleOwner lifecycleOwner) {
        super(HomeItemMultiVideoBinding.inflate(LayoutInflater.from(context), parent, false));
        // The binding's root view is cast to HomeVideoCollectCard just below, so the layout's root
        // must be that widget or construction throws ClassCastException.
        this.lifecycleOwner = lifecycleOwner;
        //视频合集
        collectCard = (HomeVideoCollectCard) binding.getRoot();
    }

    @Override
    public void bind(Card card, int position) {
        if (PatchProxy.proxy(new Object[]{card, new Integer(position)}, this, changeQuickRedirect, false, 6623).isSupported) {
            return;
        }
        // Binding the same Card instance again is skipped, so the collection card is not rebuilt
        // when the list rebinds an unchanged item.
        if (this.card == card) return;
        this.card = card;
        collectCard.bind(category.theme, card, position, lifecycleOwner);
        itemView.setTag(card);
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {

    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6624).isSupported) {
            return;
        }
        collectCard.unbindDownload();
    }

    @Override
    public void bind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6625).isSupported) {
            return;
        }
        collectCard.attachDownload();
    }
}
