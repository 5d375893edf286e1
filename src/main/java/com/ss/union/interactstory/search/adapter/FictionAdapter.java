/*
 * Shows fiction search results in a RecyclerView and works out, for each row, which fields the
 * search highlighting changed. Binding sets the cover, name, author and up to two tags, running
 * each text through TextHighlighter.emphasize. It records "name", "author" or "tag" when the
 * emphasized text differs in length from the raw text. That list, the row position and the fiction
 * go into a FictionClickListener, which calls back onFictionClicked to notify the optional
 * listener and report the click event.
 */
package com.ss.union.interactstory.search.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.BaseFictionItemBinding;
import com.ss.union.interactstory.detail.event.TextHighlighter;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FictionAdapter extends RecyclerView.Adapter<FictionAdapter.FictionViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private OnFictionClickListener listener;
    /**
     * Starts as an empty list so getItemCount returns 0 before setFictions is called.
     */
    private List<Fiction>          fictions = Collections.emptyList();


    public void setFictions(List<Fiction> fictions) {
        if (PatchProxy.proxy(new Object[]{fictions}, this, changeQuickRedirect, false, 8831)
                .isSupported) {
            return;
        }

        // The given list is kept as is, not copied, and every row is rebound; it must not be null,
        // because getItemCount calls size() on it.
        this.fictions = fictions;
        notifyDataSetChanged();
    }

    public void setOnFictionClickListener(OnFictionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFictionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FictionViewHolder holder, int position) {
        bindFiction(holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8829);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }

        return fictions.size();
    }

    public FictionViewHolder createFictionViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                8828);
        if (patchProxyResult.isSupported) {
            return (FictionAdapter.FictionViewHolder) patchProxyResult.result;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_search_list_item_layout, parent, false);
        return new FictionViewHolder(view);
    }

    public void bindFiction(FictionViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 8827).isSupported) {
            return;
        }

        Fiction fiction = fictions.get(position);

        // Names of fields whose emphasized text differs from the raw text; the list is later
        // passed to the click event report.
        List<String> emphasizedInfo = new ArrayList<>();

        holder.binding.setFiction(fiction);

        Context context = holder.itemView.getContext();

        holder.binding.imageIv.setImageURI(fiction.getPic());

        SpannableStringBuilder nameSpannable = TextHighlighter.emphasize(
                fiction.getName());
        holder.binding.nameTv.setText(nameSpannable);
        // A length change is taken as the sign of a highlight: a name "abc" whose emphasized
        // result still has 3 characters adds nothing. A null name skips the check.
        if (fiction.getName() != null
                && nameSpannable.length() != fiction.getName().length()) {
            emphasizedInfo.add("name");
        }

        // With no author, authorNameTv is cleared, and "author" is never added.
        holder.binding.authorNameTv.setText(null);
        if (fiction.getAuthor() != null) {
            SpannableStringBuilder spannable = TextHighlighter.emphasize(
                    fiction.getAuthor().getName());
            holder.binding.authorNameTv.setText(spannable);

            if (fiction.getAuthor().getName() != null
                    && spannable.length() != fiction.getAuthor().getName().length()) {
                emphasizedInfo.add("author");
            }
        }

        List<Tags> tags = fiction.getTags();
        // Rows are recycled, so tag views left from the previous fiction are removed before new
        // ones are added.
        holder.binding.tagsLayout.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            boolean bingo = false;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = context.getResources()
                    .getDimensionPixelSize(R.dimen.is_dimen_8_dp);

            // At most two tags are shown: with five tags, i runs over 0 and 1 only.
            for (int i = 0, tg = tags.size(); i < tg && i < 2; i++) {
                Tags tag = tags.get(i);
                SpannableStringBuilder spannable = TextHighlighter.emphasize(
                        tag.getName());

                // Only the shown tags are checked, so a highlight in the third tag never sets
                // bingo.
                if (tag.getName() != null && tag.getName().length() != spannable.length()) {
                    bingo = true;
                }
                View rookieTagView;
                // The second tag is created with true and added with a left margin from
                // is_dimen_8_dp; the first tag gets neither.
                if (i != 0) {
                    View tagsLayout = CountUtils.createView(context, spannable, true);
                    holder.binding.tagsLayout.addView(tagsLayout, layoutParams);
                } else {
                    rookieTagView = CountUtils.createView(context, spannable, false);
                    holder.binding.tagsLayout.addView(rookieTagView);
                }
            }
            if (bingo) {
                emphasizedInfo.add("tag");
            }
        }
        // The fiction is stored on the row view as its tag.
        holder.itemView.setTag(fiction);

        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new FictionClickListener(this, position, fiction, emphasizedInfo));
    }

    final void onFictionClicked(int position, Fiction fiction, List tags, View v) {
        if (PatchProxy.proxy(new Object[]{position, fiction, tags, v}, this,
                changeQuickRedirect, false, 8830).isSupported) {
            return;
        }

        // The listener is optional, but the click is reported to EventUtils either way, together
        // with the list of emphasized fields.
        if (listener != null) {
            listener.onFictionClick(position, fiction);
        }
        EventUtils.reportSearchResultClick("result", fiction.getId(), position, tags);
    }

    public interface OnFictionClickListener {

        void onFictionClick(int position, Fiction fiction);
    }

    /**
     * Wraps a row inflated from is_search_list_item_layout and holds its data binding, created
     * once per holder.
     */
    static class FictionViewHolder extends RecyclerView.ViewHolder {

        BaseFictionItemBinding binding;

        public FictionViewHolder(View itemView) {
            super(itemView);
            binding = (BaseFictionItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
