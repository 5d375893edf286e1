/*
 * Feeds the vertical list inside a home page multi-row card. Each row shows a Glide-loaded cover,
 * the name, the intro text and at most two tags. Callers set categoryId, then call setItems with
 * the list and the romantic flag. That flag chooses between four colours resolved once in the
 * constructor and between two divider drawables. A tap opens the fiction detail page and reports a
 * click with source "multi".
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;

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
 * 首页多行内部的Adapter
 */
public class InnerItemAdapterVertical extends RecyclerView.Adapter<InnerItemAdapterVertical.InnerItemViewHolder> {

    public final Context context;
    /**
     * Final and never null, so every bind attaches a click listener without a check.
     */
    public final ItemClickHandler clickHandler = new ItemClickHandler();

    /**
     * The romantic/suspense pair is picked per bind by isRomantic, for both the name and the intro
     * text.
     */
    public final int romanticTextColor;
    public final int suspenseTextColor;
    /**
     * Tag text colours, chosen the same way for each tag view.
     */
    public final int romanticTagColor;
    public final int suspenseTagColor;

    public List<Fiction> fictions;
    public LayoutInflater inflater;
    public int categoryId;
    public boolean isRomantic;

    public InnerItemAdapterVertical(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;

        Resources resources = this.context.getResources();
        this.romanticTextColor = resources.getColor(R.color.is_skin_color_white_romantic);
        this.suspenseTextColor = resources.getColor(R.color.is_skin_color_white_suspense);
        this.romanticTagColor = resources.getColor(R.color.is_skin_color_series_tag_tv_romantic);
        this.suspenseTagColor = resources.getColor(R.color.is_skin_color_series_tag_tv_suspense);
    }

    public static int getCategoryId(InnerItemAdapterVertical adapter) {
        return adapter.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stores the list by reference and redraws every row, so the new data and colour scheme apply
     * together.
     */
    public void setItems(List<Fiction> items,boolean isRomantic) {
        this.fictions = items;
        this.isRomantic = isRomantic;
        notifyDataSetChanged();
    }

    @Override
    public InnerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the item XML's root layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.is_fragment_item_multi_inner_home_new, null);
        return new InnerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InnerItemViewHolder holder, final int index) {
        // With no data the holder keeps its previous contents.
        if (fictions == null || fictions.size() == 0) return;
        final Fiction fiction = fictions.get(index);
        holder.mName.setTextColor(isRomantic ? romanticTextColor : suspenseTextColor);
        holder.mDesc.setText(fiction.getIntro());
        holder.mDesc.setTextColor(isRomantic ? romanticTextColor : suspenseTextColor);
        holder.mName.setText(fiction.getName());
        // Crops before rounding, so the corners are rounded on the final cropped bitmap.
        Glide.with(context)
                .asBitmap()
                .load(fiction.getPic())
                .apply(FeedFlowAdapter.BaseCardViewHolder.getPlaceholderOptions())
                .transform(new CenterCrop(), new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)))
                .into(holder.mPic);

        List<Tags> tagsList = fiction.getTags();
        // subList gives a two-element view without changing the fiction's own list; four tags show
        // only the first two.
        if (tagsList.size() > 2) {
            tagsList = tagsList.subList(0, 2);
        }

        // Recycled holders still hold the previous fiction's tags, so they are cleared first.
        holder.mTagsFl.removeAllViews();
        if (!tagsList.isEmpty()) {
            Drawable left = !isRomantic ?
                    ContextCompat.getDrawable(context, R.drawable.is_tag_divider_home_multi_suspense) :
                    ContextCompat.getDrawable(context, R.drawable.is_tag_divider_home_multi_romantic);
            for (int j = 0; j < tagsList.size(); j++) {
                Tags tag = tagsList.get(j);
                // Uses the adapter's inflater with a null root, so the tag XML's root layout_
                // attributes are not applied.
                TextView dec = (TextView) inflater.inflate(R.layout.is_item_fiction_tag_home_multi, null);
                dec.setTextColor(isRomantic ? romanticTagColor : suspenseTagColor);
                dec.setCompoundDrawablesWithIntrinsicBounds(null, null, left, null);
                dec.setText(tag.getName());
                holder.mTagsFl.addView(dec);

            }
            // The last tag of the first line drops its divider once the layout is done
            holder.mTagsFl.post(() -> {
                int childCount = holder.mTagsFl.getLineChildCount(0);
                if (childCount <= 0) {
                    return;
                }
                TextView lastChild = (TextView) holder.mTagsFl.getChildAt(childCount - 1);
                lastChild.setPadding(0, 0, DensityUtils.dp(context, 6.0F), 0);
                lastChild.setCompoundDrawables(null, null, null, null);
            });
        }

        // Captures the bind-time index, which becomes the position in the click report.
        holder.itemView.setOnClickListener((v) -> {
            clickHandler.onItemClick(index, fiction);

        });
        // Keeps the bound fiction on the row view so it can be read back from the view.
        holder.itemView.setTag(fiction);
    }

    @Override
    public int getItemCount() {
        return fictions == null ? 0 : fictions.size();
    }

    public class ItemClickHandler {

        public ItemClickHandler() {
        }

        /**
         * Drops null fictions and taps that ClickDebounce marks as too fast. The context must be
         * an Activity, or the cast throws ClassCastException. The detail page opens before the
         * click is reported.
         */
        public void onItemClick(int position, Fiction fiction) {
            if (fiction == null) {
                return;
            }
            if (ClickDebounce.isFastClick()) {
                return;
            }
            ISUtils.openFictionDetailWithSources((Activity) context, fiction.getId(), fiction.getName(), "homepage");
            EventUtils.reportStoryClick("homepage", getCategoryId(InnerItemAdapterVertical.this), position, fiction, 0L, "multi", null, null, false, null);

        }

    }

    /**
     * Its four view fields are filled by ButterKnife.bind through the matching binding class when
     * the holder is built.
     */
    public class InnerItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPic;
        public TextView mName;
        public TextView mDesc;
        public FlowLayout mTagsFl;

        public InnerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
