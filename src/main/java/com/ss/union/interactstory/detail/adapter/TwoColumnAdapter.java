/*
 * Lays out fictions as cards for a two-column RecyclerView grid, with an item decoration that
 * spaces the two columns. Each card sizes its cover from the value of o.a and two dimension
 * resources, keeps a 750:424 aspect, shows up to two tags and picks the developer or the author
 * name depending on the fiction kind. Subclasses hook in by overriding bindItemViewHolder, which
 * onBindViewHolder calls with every holder cast to RecommendViewHolder.
 */
package com.ss.union.interactstory.detail.adapter;

import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter.RecommendViewHolder;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.UiUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.ArrayList;
import java.util.List;

public class TwoColumnAdapter extends RecyclerView.Adapter{
    protected Context context;
    /**
     * Holds the caller's list itself, not a copy, whether it came from the constructor or from
     * setFictions.
     */
    protected List<Fiction> fictions = new ArrayList<>();
    private View.OnClickListener itemClickListener;

    /**
     * Swaps the list and rebinds every row; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void setFictions(List<Fiction> fictions) {
        if (PatchProxy.proxy(new Object[]{fictions}, this, patchRedirect, false, 5408).isSupported) {
            return;
        }
        this.fictions = fictions;
        notifyDataSetChanged();
    }

    public RecommendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 5405);
        if (result.isSupported) {
            return (RecommendViewHolder) result.result;
        }
        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.is_detail_recommend_item_layout, parent, false);
        return new RecommendViewHolder(itemView);
    }


    /**
     * Every holder gets the same itemClickListener; subclasses such as RecommendAdapter replace it
     * after this call.
     */
    public void bindItemViewHolder(RecommendViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 5407).isSupported) {
            return;
        }
        Fiction fiction = fictions.get(position);
        Logger.d("Base2ColumnAdapter", "width:" + holder.itemView.getWidth());
        ((RecommendViewHolder) holder).bindFiction(fiction, itemClickListener);

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5406);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fictions.size();
    }



    /**
     * Looks up the card's child views once per holder, so each bind only resets their content.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        SimpleDraweeView coverView;
        TextView nameView;
        FlowLayout tagLayout;
        TextView authorView;
        public TextView readButton;
        public ImageView editIcon;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.icon_iv);
            nameView = itemView.findViewById(R.id.book_name_tv);
            tagLayout = itemView.findViewById(R.id.is_detail_tag_ll);
            authorView = itemView.findViewById(R.id.author_name_tv);
            readButton = itemView.findViewById(R.id.start_read_tv);
            editIcon = itemView.findViewById(R.id.is_tag_edit_iv);
        }

        public void bindFiction(Fiction fiction, View.OnClickListener itemClickListener) {
            if (PatchProxy.proxy(new Object[]{fiction, itemClickListener}, this, patchRedirect, false, 5404).isSupported) {
                return;
            }
            Context context = itemView.getContext();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverView.getLayoutParams();
            // Card width is half of what remains after two is_dimen_16_dp margins and one
            // is_dimen_8_dp gap. Example: if o.a returns 1080 and the dimensions are 48 and 24 px,
            // the width is (1080 - 96 - 24) / 2 = 480.
            params.width = (o.a(context) - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp) * 2 - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp)) / 2;
            // Height keeps a 750:424 ratio to the width: a width of 480 gives scale 0.64 and
            // height (int) 271.36 = 271.
            float scale = params.width * 1.0f / 750;
            params.height = (int) (scale * 424);
            Logger.d("banner", "scale:" + scale + "params.height:" + params.height);
            coverView.setLayoutParams(params);
            coverView.setImageURI(fiction.getPic());
            // Recycled holders still carry their old tag views, so those are removed first. A null
            // tag list leaves the layout empty, and at most the first two tags are shown.
            tagLayout.removeAllViews();
            if (fiction.getTags() != null) {
                int tagSize = Math.min(2, fiction.getTags().size());
                for (int i = 0; i < tagSize; i++) {
                    Tags tags = fiction.getTags().get(i);
                    TextView textView = UiUtils.createTagView(itemView.getContext(), tags.getName());
                    tagLayout.addView(textView);
                }
            }
            // The fiction is stored as the tag of both the row and the button, where click
            // handlers can read it.
            itemView.setTag(fiction);
            readButton.setTag(fiction);
            // An empty name leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(fiction.getName())) {
                nameView.setText(fiction.getName());
            }

            // Cleared first, so a recycled row shows no old name when the developer or author is
            // missing. Game fictions show the developer, others the author.
            authorView.setText("");
            if (ISUtils.isGameFiction(fiction)) {
                if (fiction.getDeveloper() != null) {
                    authorView.setText(fiction.getDeveloper().getName());
                }
            } else {
                if (fiction.getAuthor() != null) {
                    authorView.setText(fiction.getAuthor().getName());
                }
            }

            // The whole row and the read button share one listener, so both trigger the same
            // action.
            itemView.setOnClickListener(itemClickListener);
            readButton.setOnClickListener(itemClickListener);
        }

    }

    /**
     * Spaces a two-column grid: each item gets columnSpacing on its inner side, rowSpacing below
     * it, and items in the first row get firstRowTopSpacing above them.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        int rowSpacing;
        int columnSpacing;
        int firstRowTopSpacing;

        public GridSpacingItemDecoration(int columnSpacing, int rowSpacing) {
            this(columnSpacing, rowSpacing, 0);
        }

        public GridSpacingItemDecoration(int columnSpacing, int rowSpacing, int firstRowTopSpacing) {
            this.columnSpacing = columnSpacing;
            this.rowSpacing = rowSpacing;
            this.firstRowTopSpacing = firstRowTopSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 5403).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Even positions form the left column with a right inset, odd ones the right column
            // with a left inset, so the gap between columns is twice columnSpacing. NO_POSITION is
            // -1, and -1 % 2 is -1 in Java, so it matches neither branch.
            int column = position % 2;
            if (column == 0) {
                outRect.left = 0;
                outRect.right = columnSpacing;
            } else if (column == 1) {
                outRect.left = columnSpacing;
                outRect.right = 0;
            }
            // Positions 0 and 1 make up the first row; with the two-argument constructor their top
            // offset is 0.
            if (position == 0 || position == 1) {
                outRect.top = firstRowTopSpacing;
            }
            outRect.bottom = rowSpacing;
        }
    }

    /**
     * Keeps the caller's context for inflating; RecommendAdapter also casts it to Activity.
     */
    public TwoColumnAdapter(Context context, List<Fiction> fictions) {
        this.context = context;
        this.fictions = fictions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createItemViewHolder.
        bindItemViewHolder((RecommendViewHolder) holder, position);
    }

    public static ChangeQuickRedirect patchRedirect;
}
