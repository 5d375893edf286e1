/*
 * Shows a list of Fiction items in a RecyclerView, one row per entry with a cover image, name,
 * description, at most two tags and a favorites count. Rows come from one layout, and ButterKnife
 * binds the holder's views. onBindViewHolder fills them and sets a click handler. That handler
 * first checks ClickThrottle and then passes the position and Fiction to an optional
 * OnItemClickListener. getItemCount treats a null list as empty.
 */
package com.ss.union.interactstory.category.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;

import com.ss.union.interactstory.home.utils.CountUtils;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.interactstory.utils.UiUtils;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public Context context;
    public List<Fiction> fictions;
    public OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<Fiction> fictions) {
        this.context = context;
        this.fictions = fictions;
    }

    public List<Fiction> getFictions() {
        return fictions;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the list reference; no notify call is made here, so the RecyclerView redraws only
     * when told elsewhere.
     */
    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.is_category_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list or a null entry makes the method return before any view of the holder is
        // touched.
        final Fiction fiction = fictions != null ? fictions.get(position) : null;
        if (fiction == null) return;
        // The cover loads as a bitmap through Glide with the shared request options from
        // FictionNavigator.
        Glide.with(context).asBitmap().load(fiction.getPic()).apply(FictionNavigator.getRequestOptions()).into(holder.image_iv);
        holder.nameTv.setText(fiction.getName());
        holder.descTv.setText(fiction.getDesc());
        List<Tags> tags = fiction.getTags();
        // Holders are recycled, so the old tag views must be cleared first, or tags from earlier
        // items would pile up.
        holder.tagsLl.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            // Shows at most two tags: five tags give count 2, and one tag gives count 1.
            for (int i = 0, count = Math.min(2, tags.size()); i < count; i++) {
                holder.tagsLl.addView(UiUtils.createTagView(context, tags.get(i).getName()));
            }
        }
        // If there are no stats the text is "0"; otherwise the favorites count is formatted by
        // CountUtils with the flags false and true.
        String num = fiction.getStat() != null ? CountUtils.formatCountDetailed(context, fiction.getStat().getFavorites(), false, true) : "0";
        // The formatted number fills the placeholder of the is_category_add_shelf_num string
        // resource.
        holder.addShelfTv.setText(context.getResources().getString(R.string.is_category_add_shelf_num, num));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // The listener gets the position captured when this row was bound, together
                    // with the Fiction shown in it.
                    onItemClickListener.onItemClick(position, fiction);
                }
            }
        });
        // This replaces the ViewHolder tag set in the constructor, so after the first bind
        // itemView's tag is the Fiction.
        holder.itemView.setTag(fiction);

    }

    @Override
    public int getItemCount() {
        return fictions == null ? 0 : fictions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_iv;
        public TextView nameTv;
        public TextView descTv;
        public TextView addShelfTv;
        public FlowLayout tagsLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above through CategoryAdapter$ViewHolder_ViewBinding, so the layout
            // must contain every id that class requires.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Adds the given bottomSpacing in pixels below every item; the first adapter position also has
     * its left offset set to 0.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int bottomSpacing;

        public SpacingItemDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomSpacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Fiction fiction);
    }
}
