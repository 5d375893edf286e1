/*
 * Binds a list of fictions into cards that show a cover, a title, a video marker and a description
 * line, and opens fiction detail on tap. setFictions swaps the list and redraws. setSectionType,
 * isRecommendSection and freeCardId only shape the analytics sent on a click. Each bound cell gets
 * a FictionClickListener, which calls onItemClick with the fiction and its bind-time position.
 * GridSpacingDecoration adds a bottom gap to every row of a two-column grid except the last.
 */
package com.ss.union.interactstory.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.databinding.ItemMultiInnerHorizontalHomeBinding;
import com.ss.union.interactstory.tracker.HomepageTracker;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.List;

public class FictionListAdapter extends RecyclerView.Adapter {

    /**
     * Used for colors and also cast to Activity when opening detail, so it must be an Activity.
     */
    private final Context context;
    LayoutInflater inflater;
    List<Fiction> fictions;
    private final CardConfig config;
    /**
     * Sent as the section type in both analytics branches and as the second argument of
     * trackCardDetail. Setting it triggers no redraw.
     */
    private int sectionType;

    /**
     * Chooses which analytics event a click sends; freeCardId is read only when this is false.
     */
    public boolean isRecommendSection = false;
    public long freeCardId = 0;

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }

            // Rows are taken to hold two cells. spanGroupCount is the row count rounded up, and
            // groupIndex is this cell's 1-based row. With 5 items there are 3 rows, so position 4
            // falls in row 3 and gets no bottom gap, while positions 0 to 3 keep theirs.
            int position = parent.getChildAdapterPosition(view);
            int itemCount = adapter.getItemCount();
            int spanCount = 2;
            final int spanGroupCount = (itemCount + spanCount - 1) / spanCount;
            final int groupIndex = (position + spanCount) / spanCount;
            if (groupIndex == spanGroupCount) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = (int) com.bytedance.android.standard.tools.g.a_2.a(view.getContext(), 20.0F);
            }
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
        }
    }


    public FictionListAdapter(Context context, CardConfig config) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.config = config;
    }

    public FictionViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemMultiInnerHorizontalHomeBinding binding = ItemMultiInnerHorizontalHomeBinding.inflate(inflater, parent, false);
        return new FictionViewHolder(binding);
    }

    public void bindHolder(FictionViewHolder holder, int position) {
        // getItemCount is already 0 in this case, so this only guards direct calls.
        if (fictions == null || fictions.size() == 0) {
            return;
        }
        Fiction fiction = fictions.get(position);
        holder.getBinding().itemNameTitle.setText(fiction.getName());

        // Prefers the animated cover when one is present, and reuses the view's current controller
        // when the holder is recycled.
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
        if (!TextUtils.isEmpty(fiction.getAnimatedPic())) {
            builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.getAnimatedPic()));
        } else {
            builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.getPic()));
        }
        com.facebook.drawee.interfaces.DraweeController controller = builder.setOldController(holder.getBinding().itemImageIv.getController()).build();
        holder.getBinding().itemImageIv.setController(controller);
        // The listener keeps the bind-time position, which is later sent as the position in detail
        // tracking.
        holder.itemView.setOnClickListener(new FictionClickListener(this, fiction, position));

        if (FictionKt.isVideo(fiction)) {
            holder.getBinding().itemTag.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().itemTag.setVisibility(View.GONE);
        }
        holder.itemView.setTag(fiction);
        // A non-empty description takes precedence; otherwise the line is built from tags or
        // cleared. Text is set on every path, so a recycled cell never shows an earlier fiction's
        // line.
        if (!TextUtils.isEmpty(fiction.getDesc())) {
            holder.getBinding().itemNameDesc.setText(fiction.getDesc());
            return;
        }
        List<Tags> tags = fiction.getTags();
        if (com.bytedance.common.utility.collection.b_2.a(tags)) {
            holder.getBinding().itemNameDesc.setText("");
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Joins at most three tag names with grey " | " separators and none after the last: tags
        // A, B, C, D give "A | B | C", and a single tag gives just its name.
        int count = Math.min(3, tags.size());
        for (int i = 0; i < count; i++) {
            spannableStringBuilder.append(tags.get(i).getName());
            if (i != count - 1) {
                SpannableString spannableString = new SpannableString(" | ");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.is_color_C4C4C4)), 0,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
        }
        holder.getBinding().itemNameDesc.setText(spannableStringBuilder);
    }

    final void onItemClick(Fiction fiction, int positionInAdapter, View view) {
        // Taps inside the rapid-click window are dropped before detail opens or anything is
        // reported.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        ISUtils.openFictionDetailFromActivity((Activity) context, fiction, "homepage");
        // Recommend sections report a section click and track the card as recommendsection; any
        // other card reports a free-card click carrying freeCardId and is tracked as freecard.
        if (isRecommendSection) {
            HomeAnalytics.reportRecommendSectionClick(
                    fiction.getId(),
                    sectionType,
                    fiction.getType(),
                    "story",
                    config.theme,
                    config.source
            );
            HomepageTracker.trackCardDetail(fiction, sectionType, positionInAdapter,
                    "recommendsection", config.theme, true, false);
        } else {
            HomeAnalytics.reportFreeCardClick(
                    freeCardId,
                    fiction.getId(),
                    sectionType,
                    config.theme,
                    config.source
            );
            HomepageTracker.trackCardDetail(fiction, sectionType, positionInAdapter,
                    "freecard", config.theme, true, false);
        }
    }

    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
        notifyDataSetChanged();
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Returns null for any index outside 0 to size minus 1, including when no list is set, instead
     * of throwing.
     */
    public Fiction getFiction(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return fictions.get(position);
    }

    @Override
    public int getItemCount() {
        return fictions != null ? fictions.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FictionViewHolder) holder, position);
    }

    static class FictionViewHolder extends BindingViewHolder<ItemMultiInnerHorizontalHomeBinding> {

        public FictionViewHolder(ItemMultiInnerHorizontalHomeBinding binding) {
            super(binding);
        }
    }
}
