/*
 * Feeds banner images to a RecyclerView: setBanners replaces the backing list, each row is a new
 * SimpleDraweeView wrapped in a BannerViewHolder, and binding hands the banner at that position to
 * the holder.
 */
package com.ss.union.interactstory.community.square

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.model.core.Banner

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val banners = mutableListOf<Banner>()
    fun setBanners(list: List<Banner>) {
        this.banners.clear()
        // The clear above runs first, so an empty list leaves the adapter with no items.
        if (!CollectionUtils.isEmpty(list)) {
            this.banners.addAll(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(SimpleDraweeView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind(banners[position], position)
        }
    }

    override fun getItemCount(): Int {
        return banners.size
    }
}
