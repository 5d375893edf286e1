/*
 * Feeds one horizontal row of fiction cards on the home page. Each card gets a fixed width of
 * about half the screen, a Glide-loaded cover, a name, and up to three tags in a FlowLayout. A tap
 * opens the detail page and reports a click event. Callers set categoryId and then call setItems
 * with the list and the romantic flag. That flag picks the text colours and tag divider used on
 * every later bind. All colours and the card width are resolved once in the constructor.
 */
package com.ss.union.interactstory.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;

import d.base.common.ui.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bd.ad.v.game.center.common.debounce.ClickDebounce;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.FictionNavigator;
import common.story.core.base.widget.util.DensityUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * 首页多行横滑内部的Adapter
 */
public class InnerItemAdapterHorizontal extends RecyclerView.Adapter<InnerItemAdapterHorizontal.InnerItemViewHolder> {
    public final Context context;
    /**
     * Not final, so it can be replaced or set to null; onBindViewHolder attaches click listeners
     * only while it is non-null.
     */
    public ItemClickHandler clickHandler = new ItemClickHandler();

    public List<Fiction> fictions;
    public LayoutInflater inflater;
    /**
     * Read only when a click is reported, not at bind time.
     */
    public int categoryId;

    public int primaryTextColor;
    public int nameTextColor;
    public int secondaryTextColor;
    public int tagTextColor;
    /**
     * Set by setItems; chooses between the two colour sets and the two divider drawables in
     * onBindViewHolder.
     */
    public boolean isRomantic;

    public int itemWidth;

    public InnerItemAdapterHorizontal(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        // Two cards plus one gap fill the screen minus both side margins. If the screen is 1080 px
        // and the dimens resolve to 48 and 27 px, the width is (1080 - 96 - 27) / 2 = 478, rounded
        // down by integer division.
        itemWidth = (ScreenUtils.getScreenWidth(this.context)
                - this.context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp) * 2
                - this.context.getResources().getDimensionPixelSize(R.dimen.is_dimen_9_dp)) / 2;
        Resources resources = this.context.getResources();
        // Resolved once here so binding does no resource lookups; they do not follow later
        // resource changes.
        primaryTextColor = resources.getColor(R.color.is_detail_text_color_33);
        nameTextColor = resources.getColor(R.color.is_skin_multi_name_suspense);
        secondaryTextColor = resources.getColor(R.color.is_detail_text_color_99);
        tagTextColor = resources.getColor(R.color.is_skin_tag_suspense);
    }

    /**
     * Static accessors used by ItemClickHandler to reach the outer adapter's state.
     */
    public static Context getContext(InnerItemAdapterHorizontal adapter) {
        return adapter.context;
    }

    public static int getCategoryId(InnerItemAdapterHorizontal adapter) {
        return adapter.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public InnerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the root gets layout params of the
        // parent's type without being added to it.
        View view = inflater.inflate(R.layout.is_fragment_item_multi_inner_horizontal_home_new, viewGroup, false);
        InnerItemViewHolder holder = new InnerItemViewHolder(view);
        // ButterKnife.bind has already run in the holder constructor, so isItemMulti is set here.
        // Its params object gets the computed width and is then installed on the root view.
        ViewGroup.LayoutParams layoutParams = holder.isItemMulti.getLayoutParams();
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(InnerItemViewHolder holder, final int index) {
        // With no data, the recycled holder keeps whatever it showed before.
        if (fictions == null || fictions.size() == 0) return;
        holder.isItemNameTv.setTextColor(isRomantic ? primaryTextColor : nameTextColor);
        final Fiction fiction = fictions.get(index);
        holder.isItemNameTv.setText(fiction.getName());
        // The cover is centre-cropped first and its corners rounded afterwards, so the rounding
        // applies to the cropped size.
        Glide.with(context)
                .asBitmap()
                .load(fiction.getPic())
                .apply(FeedFlowAdapter.BaseCardViewHolder.getPlaceholderOptions())
                .transform(new CenterCrop(), new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)))
                .into(holder.isItemImageIv);
        // Holders are recycled, so tags from the previous fiction must be removed before adding
        // new ones.
        holder.isItemTagsLv.removeAllViews();
        List<Tags> tagsList = fiction.getTags();
        if (tagsList != null) {
            // One drawable instance is shared by all tag views of this bind.
            Drawable left = !isRomantic ?
                    ContextCompat.getDrawable(context, R.drawable.is_tag_divider_home_multi_suspense) :
                    ContextCompat.getDrawable(context, R.drawable.is_tag_divider_home_multi_romantic);
            // Caps the tags at three: five tags give three views, two tags give two.
            for (int j = 0; j < 3 && j < tagsList.size(); j++) {
                // Inflated with a null root, so layout_ attributes on the tag XML's root are not
                // applied.
                TextView dec = (TextView) LayoutInflater.from(context).inflate(R.layout.is_item_fiction_tag_home_multi, null);
                dec.setTextColor(isRomantic ? secondaryTextColor : tagTextColor);
                dec.setCompoundDrawablesWithIntrinsicBounds(null, null, left, null);
                dec.setText(tagsList.get(j).getName());
                holder.isItemTagsLv.addView(dec);
            }
            // The last tag of the first line drops its divider once the layout is done
            holder.isItemTagsLv.post(() -> {
                int childCount = holder.isItemTagsLv.getLineChildCount(0);
                // Covers an empty tag list or a layout that placed nothing on the first line.
                if (childCount <= 0) {
                    return;
                }
                TextView lastChild = (TextView) holder.isItemTagsLv.getChildAt(childCount - 1);
                lastChild.setPadding(0, 0, DensityUtils.dp(context, 6.0F), 0);
                lastChild.setCompoundDrawables(null, null, null, null);
            });
        }
        if (clickHandler != null) {
            // The lambda captures the bind-time index and fiction, so the reported position is the
            // one from the last bind.
            holder.itemView.setOnClickListener((v) -> {
                clickHandler.onItemClick(index, fiction);
            });
        }
        // Stores the bound fiction on the item view for code that reads it back from the view.
        holder.itemView.setTag(fiction);
    }

    @Override
    public int getItemCount() {
        return fictions != null ? fictions.size() : 0;
    }

    /**
     * Keeps the caller's list by reference and redraws every item, so both a new list and a new
     * colour scheme take effect at once.
     */
    public void setItems(List<Fiction> items, boolean isRomantic) {
        this.fictions = items;
        this.isRomantic = isRomantic;
        notifyDataSetChanged();
    }

    /**
     * Handles card taps, reading the context and category id from the enclosing adapter.
     */
    public class ItemClickHandler {

        public ItemClickHandler() {
        }

        /**
         * Null fictions and taps caught by ClickDebounce are dropped, so a double tap opens the
         * page once. The context must be an Activity, or the cast throws ClassCastException.
         * Navigation runs before the click is reported with source "multihorizontal".
         */
        public void onItemClick(int position, Fiction fiction) {
            if (fiction == null) {
                return;
            }
            if (ClickDebounce.isFastClick()) {
                return;
            }
            ISUtils.openFictionDetailWithSources((Activity) getContext(InnerItemAdapterHorizontal.this), fiction.getId(), fiction.getName(), "homepage");
            // The category id is read now, so a setCategoryId after binding still affects clicks
            // on cards already shown.
            EventUtils.reportStoryClick("homepage", getCategoryId(InnerItemAdapterHorizontal.this), position, fiction, 0L, "multihorizontal", null, null, false, null);
        }

    }

    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor, through the matching
     * binding class.
     */
    public class InnerItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView isItemImageIv;
        public TextView isItemNameTv;
        public FlowLayout isItemTagsLv;
        public ConstraintLayout isItemMulti;

        public InnerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
