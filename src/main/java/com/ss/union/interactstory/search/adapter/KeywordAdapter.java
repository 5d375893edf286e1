/*
 * Lists search keyword predictions in a RecyclerView, showing each prediction's text after
 * TextHighlighter.emphasize. Binding attaches a KeywordClickListener to each row, and a click
 * calls back onKeywordClicked. That method passes the position, the text currently shown in the
 * row and the prediction to the optional OnKeywordClickListener.
 */
package com.ss.union.interactstory.search.adapter;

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
import com.ss.union.interactstory.databinding.ContentRowBinding;
import com.ss.union.interactstory.detail.event.TextHighlighter;
import com.ss.union.interactstory.model.PredictionsBean;

import java.util.Collections;
import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private OnKeywordClickListener  listener;
    /**
     * Empty until setPredictions is called, so no rows show before then.
     */
    private List<PredictionsBean> predictions = Collections.emptyList();

    public void setPredictions(List<PredictionsBean> predictions) {
        if (PatchProxy.proxy(new Object[]{predictions}, this, changeQuickRedirect, false, 8822)
                .isSupported) {
            return;
        }

        // Keeps the given list, not a copy, and rebinds all rows; it must not be null, because
        // getItemCount calls size() on it.
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeywordAdapter.KeywordViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return createKeywordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(KeywordAdapter.KeywordViewHolder holder, int position) {
        bindKeyword(holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8824);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }

        return predictions.size();
    }

    public KeywordAdapter.KeywordViewHolder createKeywordViewHolder(ViewGroup parent,
            int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                8823);
        if (patchProxyResult.isSupported) {
            return (KeywordAdapter.KeywordViewHolder) patchProxyResult.result;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.is_search_key_word_list_item_layout, parent, false);

        return new KeywordViewHolder(view);
    }

    public void bindKeyword(KeywordAdapter.KeywordViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 8821).isSupported) {
            return;
        }

        PredictionsBean prediction = predictions.get(position);
        // A null entry returns before anything is set, so a recycled holder keeps the text and
        // click listener from its last binding.
        if (prediction == null) {
            return;
        }

        SpannableStringBuilder spannable = TextHighlighter.emphasize(prediction.getPrediction());

        // Logs the plain characters of the emphasized text, without its styling.
        Logger.d("keyworldAdapter", spannable.toString());

        holder.binding.titleTv.setText(spannable);

        // The holder itself is captured, not just its text, so the click reads the text shown at
        // click time.
        holder.itemView.setOnClickListener(new KeywordClickListener(this, position, holder, prediction));
    }

    final void onKeywordClicked(int position, KeywordViewHolder holder,
            PredictionsBean prediction, View v) {
        if (PatchProxy.proxy(new Object[]{position, holder, prediction, v}, this,
                changeQuickRedirect, false, 8825).isSupported) {
            return;
        }

        // The keyword is taken from the displayed TextView text rather than from
        // prediction.getPrediction(), so it holds the emphasized string's characters with the
        // spans dropped by toString().
        if (listener != null) {
            listener.onKeywordClick(position, holder.binding.titleTv.getText().toString(),
                    prediction);
        }
    }

    public interface OnKeywordClickListener {

        void onKeywordClick(int position, String keyword, PredictionsBean prediction);
    }

    /**
     * Holds the data binding for a row inflated from is_search_key_word_list_item_layout.
     */
    static class KeywordViewHolder extends RecyclerView.ViewHolder {

        ContentRowBinding binding;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            binding = (ContentRowBinding) DataBindingUtil.bind(itemView);
        }
    }
}
