/*
 * Shows keyword strings as highlighted text in a RecyclerView and reports clicks to one registered
 * listener. setKeywords swaps the list and redraws. Each bind builds the highlighted text with
 * TextHighlighter, logs it and sets it on the row, then attaches a KeywordClickListener that
 * captures the bind position and raw keyword. On click, notifyKeywordClicked gives the listener
 * that position, the text shown on the row and the raw keyword.
 */
package com.ss.union.interactstory.community.search;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.KeyWordItemBindingBase;
import com.ss.union.interactstory.detail.event.TextHighlighter;

import java.util.Collections;
import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter {
    // Set by the hotfix framework; a supported proxy result replaces the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An empty immutable list until setKeywords is called. The list must be non-null because
     * getItemCount calls size() on it unchecked.
     */
    private List<String> keywords = Collections.emptyList();
    private OnKeywordClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKeywordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from createKeywordViewHolder.
        bindKeyword((KeywordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2652);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return keywords.size();
    }



    public void setKeywords(List<String> keywords) {
        if (PatchProxy.proxy(new Object[]{keywords}, this, changeQuickRedirect, false, 2651).isSupported) {
            return;
        }
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    public KeywordViewHolder createKeywordViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2653);
        if (result.isSupported) {
            return (KeywordViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_circle_search_key_word_item, parent, false);
        return new KeywordViewHolder(view);
    }

    public void bindKeyword(KeywordViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2655).isSupported) {
            return;
        }
        String keyWord = keywords.get(position);
        // A null entry returns before any text or click listener is set, so a recycled row keeps
        // whatever text and click handler it had before.
        if (keyWord == null) return;
        SpannableStringBuilder spannableStringBuilder = TextHighlighter.emphasize(keyWord);
        Logger.d("keyworldAdapter", spannableStringBuilder.toString());
        holder.binding.keyWordTv.setText(spannableStringBuilder);
        // The position is the one at bind time, not the live adapter position, and it stays fixed
        // until the row is bound again.
        holder.itemView.setOnClickListener(new KeywordClickListener(this, position, holder, keyWord));
    }


    final void notifyKeywordClicked(int position, KeywordViewHolder holder, String keyWord, View itemView) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, keyWord, itemView}, this, changeQuickRedirect, false, 2654).isSupported) {
            return;
        }
        // Read into a local so the null check and the call use the same listener.
        OnKeywordClickListener listener = this.listener;
        if (listener != null) {
            // The second argument is the view's current text turned into a plain String, which
            // drops any spans. The third is the raw list entry captured at bind time.
            listener.onKeywordClick(position, holder.binding.keyWordTv.getText().toString(), keyWord);
        }
    }


    static class KeywordViewHolder extends RecyclerView.ViewHolder {
        KeyWordItemBindingBase binding;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            // Requires the inflated item layout to be a data-binding layout that matches
            // KeyWordItemBindingBase.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnKeywordClickListener {
        /**
         * Receives the clicked position, the displayed keyword text and the original keyword.
         *
         * @param adapterPostion
         * @param keyWordText
         * @param originKeyWordText
         */
        void onKeywordClick(int adapterPostion, String keyWordText, String originKeyWordText);
    }
}
