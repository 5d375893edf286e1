/*
 * Holder for a single-video card whose layout root is a SingleFictionVideoCard. bind passes the
 * category theme, card, position and lifecycle owner to that widget, and the widget also answers
 * the download-bound queries.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.union.interactstory.databinding.HomeItemSingleVideoBinding;
import com.ss.union.interactstory.download.DownloadBoundHolder;
import com.ss.union.interactstory.download.DownloadBoundTriple;
import com.ss.union.interactstory.home.widget.SingleFictionVideoCard;
import com.ss.union.model.home.Card;

public class SingleVideoCardHolder extends DataBindingCardHolder<HomeItemSingleVideoBinding> implements DownloadBoundHolder {

    SingleFictionVideoCard videoCard;
    LifecycleOwner lifecycleOwner;

    public SingleVideoCardHolder(Context context, ViewGroup parent, LifecycleOwner lifecycleOwner) {
        super(HomeItemSingleVideoBinding.inflate(LayoutInflater.from(context), parent, false));
        this.lifecycleOwner = lifecycleOwner;
        // The cast needs the binding's root to be a SingleFictionVideoCard; otherwise construction
        // throws ClassCastException.
        videoCard = (SingleFictionVideoCard) binding.getRoot();
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
    }

    @Override
    public void bind(Card card, int position) {
        videoCard.bind(category.theme, card, position, lifecycleOwner);
        // The card is kept as the item view's tag and replaced on each bind, so the view can be
        // mapped back to its data.
        itemView.setTag(card);
    }

    @Override
    public DownloadBoundTriple getBoundTriple() {
        return videoCard.getDownloadBoundTriple();
    }

    @Override
    public boolean isBound() {
        return videoCard.getHasDownloadItem();
    }
}
