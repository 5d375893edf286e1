/*
 * Shows a list of Fiction items as cards in a two-column RecyclerView grid. Each card has a cover
 * sized from the screen width, up to two tags, a title, and an author or developer name. The
 * adapter inflates one row per holder and leaves binding to ViewHolder.bind, which also attaches
 * the single click listener held in itemClickListener. GridItemDecoration adds gaps that match the
 * two columns by splitting positions into even and odd. bind reads itemClickListener each time it
 * runs, so rows bound before the field is set keep the old listener.
 */
package com.ss.union.interactstory.detail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;

import d.base.common.ui.ScreenUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */

public class Base2ColumnAdapter extends RecyclerView.Adapter<Base2ColumnAdapter.ViewHolder> {

    /**
     * The constructor and setItems both assign the caller's list itself, so getItemCount and
     * binding read that same list.
     */
    public List<Fiction> items = new ArrayList<>();
    public Context context;
    /**
     * This one listener serves both the card and its start-read button; each clicked view carries
     * its Fiction as a tag, so the listener can tell rows apart.
     */
    public View.OnClickListener itemClickListener;


    public Base2ColumnAdapter(Context context, List<Fiction> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 刷新列表
     */
    public void setItems(List<Fiction> items) {
        // notifyDataSetChanged rebinds every visible row, because no finer change information is
        // kept.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.is_detail_recommend_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Logger.d("Base2ColumnAdapter", "width:" + holder.itemView.getWidth());
        holder.bind(items.get(position), itemClickListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        public int horizontalSpacing;
        public int topSpacing;
        public int bottomSpacing;

        public GridItemDecoration(int horizontalSpace, int bottomSpace) {
            this(horizontalSpace, bottomSpace, 0);
        }

        public GridItemDecoration(int horizontalSpace, int bottomSpace, int topSpace) {
            this.horizontalSpacing = horizontalSpace;
            this.bottomSpacing = bottomSpace;
            this.topSpacing = topSpace;
        }

        /**
         * Even positions form the left column and odd positions the right. Each item gets
         * horizontalSpacing only on its inner side, so the gap between columns is twice that value
         * and the outer edges stay flush. Only positions 0 and 1, the first row, get topSpacing,
         * and every item gets bottomSpacing.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A detached view yields position -1, and -1 % 2 is -1 in Java, so neither branch runs
            // and the sides keep the zeros set by super.
            int column = position % 2;
            if (column == 0) {
                outRect.left = 0;
                outRect.right = horizontalSpacing;
            } else if (column == 1) {
                outRect.left = horizontalSpacing;
                outRect.right = 0;
            }
            if (position == 0 || position == 1) {
                outRect.top = topSpacing;
            }
            outRect.bottom = bottomSpacing;
        }


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconIv;
        public FlowLayout tagsLl;
        public TextView bookNameTv;
        public TextView authorNameTv;
        public TextView startReadTv;
        public ImageView editIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Fiction bean, View.OnClickListener listener) {
            final Context context = itemView.getContext();
            // The cast requires the icon's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconIv.getLayoutParams();
            // The width is half of the screen after two 16dp margins and one 8dp column gap. For
            // example, a 1080px screen with 16dp=48px and 8dp=24px gives (1080-96-24)/2 = 480.
            params.width = (ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp) * 2 - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp)) / 2;
            // The height keeps a 750:424 ratio: 480/750 = 0.64, and 0.64 times 424 is 271.36,
            // which is truncated to 271.
            float scale = params.width * 1.0f /750;
            params.height = (int) (scale * 424);
            Logger.d("banner", "scale:" + scale + "params.height:" + params.height);
            iconIv.setLayoutParams(params);
            // The cover is center-cropped to the box and then given 4dp rounded corners, on top of
            // the shared request options from FictionNavigator.
            Glide.with(context).asBitmap().load(bean.getPic()).apply(FictionNavigator.getRequestOptions()).transform(
                new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)))
                .into(iconIv);
            // Holders are reused, so the old tags are removed before this item's tags are added; a
            // null tag list leaves the row with no tags.
            tagsLl.removeAllViews();
            if (bean.getTags() != null) {
                final int MAX_TAG_COUNT = 2;
                // At most two tags are shown: five tags show the first two, and one tag shows one.
                int tagCount = Math.min(MAX_TAG_COUNT, bean.getTags().size());
                for (int i = 0; i < tagCount; i++) {
                    Tags tagDDM = bean.getTags().get(i);
                    View tagTv = UiUtils.createTagView(itemView.getContext(), tagDDM.getName());
                    tagsLl.addView(tagTv);
                }
            }
            itemView.setTag(bean);
            startReadTv.setTag(bean);
            // Text is set on every branch, even when empty, so a reused row never shows the
            // previous book's name.
            if (!TextUtils.isEmpty(bean.getName())) {
                bookNameTv.setText(bean.getName());
            } else {
                bookNameTv.setText("");
            }
            // Game fictions show the developer's name and others show the author's; when that
            // object is missing, the text is set to an empty string.
            if (ISUtils.isGameFiction(bean)) {
                if (bean.getDeveloper() != null) {
                    authorNameTv.setText(bean.getDeveloper().getName());
                } else {
                    authorNameTv.setText("");
                }
            } else {
                if (bean.getAuthor() != null) {
                    authorNameTv.setText(bean.getAuthor().getName());
                } else {
                    authorNameTv.setText("");
                }
            }
            itemView.setOnClickListener(listener);
            startReadTv.setOnClickListener(listener);
        }
    }


}
