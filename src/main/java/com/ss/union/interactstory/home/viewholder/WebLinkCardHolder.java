/*
 * Banner card holder that shows the picture of the card's event. On click, it opens the event's
 * hyper link in the in-app web activity and tracks the notice click with its position and the
 * category theme.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.interactstory.databinding.HomeBannerCardItemBinding;
import com.ss.union.interactstory.tracker.HomepageTracker;
import com.ss.union.interactstory.fiction.ClickExtensionsKt;
import com.ss.union.model.home.Card;

import kotlin.Unit;

public class WebLinkCardHolder extends DataBindingCardHolder<HomeBannerCardItemBinding> {

    public WebLinkCardHolder(Context context, ViewGroup parent) {
        super(HomeBannerCardItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void bind(Card card, int position) {
        // Passing the old controller lets Fresco reuse it when the holder is recycled, and
        // auto-play makes animated banner images start by themselves.
        com.facebook.drawee.interfaces.DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(card.getEvent().getPic())
                .setAutoPlayAnimations(true)
                .setOldController(binding.bannerImage.getController())
                .build();
        binding.bannerImage.setController(controller);
        // bind the click listener
        ClickExtensionsKt.setOnClick(itemView, new WebLinkClickFunction(this, card, position));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
    }

    /**
     * This runs through WebLinkClickFunction with the card and position captured at bind. It
     * returns Unit because the click extension takes a Kotlin function, and it reads context and
     * category, so attach must have run.
     */
    final Unit onWebLinkClick(Card card, int position, View view) {
        String url = card.getEvent().getHyper_link();
        CommonWebActivity.launchCommonBrowser(context, url);
        HomepageTracker.trackNoticeUrl(position, url, category.theme);
        return Unit.INSTANCE;
    }

}
