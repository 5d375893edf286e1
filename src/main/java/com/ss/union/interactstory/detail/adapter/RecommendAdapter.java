/*
 * Specializes the two-column fiction grid for recommendations. Each row's clicks go to a listener
 * that reports a recommend click and opens the chosen fiction's detail page.
 */
package com.ss.union.interactstory.detail.adapter;

import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter.RecommendViewHolder;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.core.Fiction;

import java.util.List;

public class RecommendAdapter extends TwoColumnAdapter {

    public RecommendAdapter(Context context, List<Fiction> fictions) {
        super(context, fictions);
    }

    /**
     * Source fiction id sent with each click report; it stays 0 until setFromFictionId is called.
     */
    private long fromFictionId;

    public void setFromFictionId(long fromFictionId) {
        this.fromFictionId = fromFictionId;
    }

    /**
     * Replaces the click listener set by the base bind, on the row and its read button, with one
     * fixed to this row's position. notifyDataSetChanged in setFictions rebinds every row, which
     * refreshes that position.
     */
    @Override
    public void bindItemViewHolder(RecommendViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 5496).isSupported) {
            return;
        }
        super.bindItemViewHolder(holder, position);
        ItemClickListener itemClickListener = new ItemClickListener(this, position);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.readButton.setOnClickListener(itemClickListener);
    }


    /**
     * Drops rapid repeat clicks, then reads the fiction at the captured position, which must still
     * be in range of the current list.
     */
    final void onItemClick(int position,View view){
        if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, patchRedirect, false, 5495).isSupported) {
            return;
        }
        if (ViewUtils.isRapidClick()) {
            return;
        }
        Fiction fiction = fictions.get(position);

        //上报点击埋点
        EventUtils.reportStoryClickFromDetailWithHost("recommend", position, fiction,false, fromFictionId);
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        ISUtils.openFictionDetailWithSources((Activity) context,fiction.getId(),fiction.getName(),"recommend");
    }
    
    public static ChangeQuickRedirect patchRedirect;
}
