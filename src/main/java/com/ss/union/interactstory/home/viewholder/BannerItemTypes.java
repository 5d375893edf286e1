/*
 * Home feed carousel card. bind copies the card's banners into one inner adapter, and the banner
 * view pages through that adapter. Each page shows either the fiction cover or the event picture,
 * and its tap goes to onBannerClick. After each real bind, a RefreshRunnable built with this
 * holder is posted. onItemExposure then starts or stops the carousel as the card enters or leaves
 * the screen, and it only plays with two or more banners.
 */
package com.ss.union.interactstory.home.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.databinding.HomeBannerItemBinding;
import com.ss.union.interactstory.databinding.HomeItemBannerBinding;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.core.Banner;
import com.ss.union.model.home.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播Banner卡片：作品Banner进入作品详情，活动Banner打开活动链接
 */
public class BannerItemTypes extends DataBindingCardHolder<HomeItemBannerBinding> {

    /** Values of Banner.banner_type. */
    public enum BannerType {
        /**
         * Only FICTION's label is ever compared. Any other banner_type (EVENT, EVENT_EXTEND, null
         * or unknown) takes the event branch in both onBannerClick and onBindViewHolder.
         */
        FICTION("FICTION"),
        EVENT("EVENT"),
        EVENT_EXTEND("EVENT_EXTEND");

        public final String label;

        BannerType(String label) {
            this.label = label;
        }

        /**
         * Returns the same string as label.
         */
        public String getType() {
            return label;
        }
    }

    /**
     * Created once per holder and reused across binds; setBanners replaces its contents each time.
     */
    private final BannerAdapter adapter = new BannerAdapter();
    private Card card;
    private int position;

    public BannerItemTypes(Context context, ViewGroup parent) {
        super(HomeItemBannerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
    }

    @Override
    public void bind(Card card, int position) {
        // Stored before the identity check, so the same card bound at a new position still reports
        // the new position on click.
        this.position = position;
        // Reference equality: rebinding the same Card instance leaves the carousel untouched. A
        // different Card object with equal content goes through the full rebind.
        if (this.card == card) return;
        this.card = card;
        List<Banner> banners = card.getBanners();
        // A null banner list leaves the adapter empty.
        adapter.setBanners(banners);
        // No indicator for a single banner.
        binding.banner.setShowIndicator(banners != null && banners.size() > 1);
        binding.banner.setAdapter(adapter);
        itemView.setTag(card);
        // Posted to the item view's queue, so it runs after this bind returns rather than inside
        // it.
        itemView.post(new RefreshRunnable(this));
    }

    /** Restarts the carousel after new banners are set. */
    final void refresh() {
        // Example: one banner gives 1 > 1, which is false, so the carousel stays still; three
        // banners make it play.
        binding.banner.setPlaying(adapter.getItemCount() > 1);
    }

    /** The carousel only turns while the card is on screen. */
    final void onItemExposure(View view, boolean show, int itemType) {
        // Example: if show is false, the carousel stops whatever the count is; if show is true
        // with 3 banners, it plays.
        binding.banner.setPlaying(show && adapter.getItemCount() > 1);
    }

    final void onBannerClick(Banner banner, View view) {
        // Both conditions are needed for a fiction. A FICTION banner whose fiction is null is
        // routed as an event, using its event link.
        if (BannerType.FICTION.label.equals(banner.getBanner_type()) && banner.getFiction() != null) {
            // An Activity context uses the activity-based opener; any other context opens the
            // detail by fiction id. Both pass "homepage" as the source.
            if (context instanceof Activity) {
                ISUtils.openFictionDetailFromActivity((Activity) context, banner.getFiction(), "homepage");
            } else {
                ISUtils.openFictionDetailById(context, banner.getFiction().getId(), "homepage");
            }
        } else {
            UrlRouter.openUrl(context, banner.getEvent().getHyper_link());
        }
        // Reported after navigation, with the latest bound position and the holder's category
        // theme and source.
        HomeAnalytics.reportBannerClick(banner.getId(), position, category.theme, category.source);
    }

    private static class BannerHolder extends RecyclerView.ViewHolder {
        final HomeBannerItemBinding itemBinding;

        BannerHolder(HomeBannerItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter's own list: setBanners copies the elements in, so later changes to the
         * card's list are not seen until the next bind.
         */
        private final List<Banner> banners = new ArrayList<>();

        void setBanners(List<Banner> list) {
            banners.clear();
            if (list != null) {
                banners.addAll(list);
            }
            // Every page is rebound, because the whole list may have changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            HomeBannerItemBinding itemBinding =
                    HomeBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BannerHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Banner banner = banners.get(position);
            // The same rule as onBannerClick, so each page's picture and its tap target always
            // agree.
            boolean isFiction = BannerType.FICTION.label.equals(banner.getBanner_type()) && banner.getFiction() != null;
            String pic = isFiction ? banner.getFiction().getPic() : banner.getEvent().getPic();
            ((BannerHolder) holder).itemBinding.bannerImage.setImageURI(pic);
            // Set again on each bind so the listener captures the banner now at this page.
            holder.itemView.setOnClickListener(v -> onBannerClick(banner, v));
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    }
}
