/*
 * Ranking list adapter. It inflates one row layout per item and fills it from the Fiction at that
 * index. The first three rows get badge backgrounds instead of a number, and later rows show their
 * 1-based rank as text. Each bound row stores its Fiction as the view tag. When a listener is set,
 * each row also gets an AdapterItemClickListener that calls back through notifyItemClick.
 * setFictions replaces the list without notifying, so the caller must follow it with
 * notifyDataSetChanged.
 */
package com.ss.union.interactstory.ranking.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.ItemBookCardBinding;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.List;

/**
 * 排行榜列表Adapter
 */
public class RankingAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Backing list. It may be null, in which case getItemCount returns 0 and bindViewHolder
     * returns early.
     */
    private List<Fiction> fictions;

    public RankingAdapter(Context context, List<Fiction> fictionList) {
        this(context, fictionList, false);
    }

    public RankingAdapter(Context context, List<Fiction> fictionList, boolean enableZero) {
        this.context = context;
        this.fictions = fictionList;
    }

    /**
     * Only swaps the reference and does not tell RecyclerView, so callers such as
     * RankingFragment.onRankingLoaded call notifyDataSetChanged afterwards.
     */
    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    /**
     * The adapter uses this interface raw-typed and passes a Fiction as the item at its only call
     * site, so implementers cast it, as FictionClickListener does.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    /**
     * Must be set before rows are bound, because bindViewHolder attaches a click handler only when
     * this is non-null at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int bottomSpacing;

        public SpaceItemDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets the same bottom gap, and the first item's left offset is set to 0.
            outRect.bottom = bottomSpacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemBookCardBinding binding;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the row inflated from is_ranking_list_item_layout to its generated binding,
            // which provides the numTv, imageIv, nameTv, descTv and tagFl views used in
            // bindViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds holders through
        // createItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.is_ranking_list_item_layout, parent, false);
        return new ItemViewHolder(v);
    }

    public void bindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Logger.d("RankingAdapter", "onBindViewHolder:" + position);
        Fiction fiction = null;
        if (fictions != null) {
            // position is in range because getItemCount reports the size of this same list.
            fiction = fictions.get(position);
        }
        if (fiction == null){
            return;
        }
        int backgroundRes = R.drawable.is_bg_ranking_top_normal;
        if (position == 0) {
            backgroundRes = R.drawable.is_home_rank_card_top1;
        } else if (position == 1) {
            backgroundRes = R.drawable.is_home_rank_card_top2;
        } else if (position == 2) {
            backgroundRes = R.drawable.is_home_rank_card_top3;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.binding.numTv.getLayoutParams();
        holder.binding.numTv.setBackgroundResource(backgroundRes);
        // Size and padding depend on rank. Positions 0 to 2 get a fixed 20dp square. Positions 3
        // to 8 wrap content with padding cleared. Position 9 onward wraps content with 4dp
        // horizontal padding, because its text has two or more digits. Clearing padding in the
        // middle branch undoes padding that a recycled holder may carry from a later row.
        if (position < 3) {
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp);
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp);
        } else if (position < 9) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.binding.numTv.setPadding(0, 0, 0, 0);
        } else {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.binding.numTv.setPadding(padding, 0, padding, 0);
        }
        holder.binding.numTv.setLayoutParams(layoutParams);
        // The top three show only the badge background. Other rows show position + 1, so position
        // 3 reads 4 and position 9 reads 10.
        if (position <= 2) {
            holder.binding.numTv.setText("");
        } else {
            holder.binding.numTv.setText(String.valueOf(position + 1));
        }
        holder.binding.imageIv.setImageURI(fiction.getPic());
        holder.binding.nameTv.setText(fiction.getName());
        holder.binding.descTv.setText(fiction.getDesc());
        List<Tags> tags = fiction.getTags();
        // Holders are recycled, so tag views from a previous fiction are removed before this
        // fiction's tags are added.
        holder.binding.tagFl.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            int size = tags.size();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_6_dp);
            // The first tag is added with default params and a false flag. Each later tag gets the
            // shared params with a 6dp left margin and a true flag.
            for (int i = 0; i < size; i++) {
                Tags tag = tags.get(i);
                if (i != 0) {
                    View v = CountUtils.createSpannableView(context, tag.getName(), true);
                    holder.binding.tagFl.addView(v, params);
                } else {
                    View v = CountUtils.createSpannableView(context, tag.getName(), false);
                    holder.binding.tagFl.addView(v);
                }
            }
        }
        if (itemClickListener != null) {
            // Captures this bind's position and fiction, which notifyItemClick later hands to the
            // listener.
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, fiction));
        }
        // RankingFragment.reportExposure reads this tag back to find which fiction an exposed row
        // shows.
        holder.itemView.setTag(fiction);
    }

    final void notifyItemClick(int position, Fiction book, View view) {
        // Only reached through AdapterItemClickListener, which is created only while
        // itemClickListener is non-null.
        itemClickListener.onItemClick(position, book);
    }

    @Override
    public int getItemCount() {
        return fictions != null ? fictions.size() : 0;
    }

}
