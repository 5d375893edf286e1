/*
 * Shows one banner image and opens its link when tapped. The init block makes the view fill its
 * parent and gives it a Fresco hierarchy with a placeholder. bind stores the banner and loads
 * event.pic. onClick reads the stored banner, logs the click and routes to event.hyper_link, so
 * bind must run before a click does anything.
 */
package com.ss.union.interactstory.community.square

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.core.Banner

class BannerViewHolder(private val mImageView: SimpleDraweeView) :
    RecyclerView.ViewHolder(mImageView), View.OnClickListener {
    /**
     * Stays null until bind runs, and onClick returns early while it is null.
     */
    private var mBanner: Banner? = null
    fun bind(banner: Banner, position: Int) {
        this.mBanner = banner
        val event = banner.event
        val pic = event.pic
        mImageView.setImageURI(pic)
        mImageView.tag = banner
    }

    override fun onClick(v: View) {
        // Taps that ViewUtils.isRapidClick reports as too close together are dropped before
        // logging or navigation.
        if (ViewUtils.isRapidClick()) {
            return
        }
        val banner = mBanner ?: return
        val hyperLink = banner.event.hyper_link
        CommunityAnalytics.logSquareBannerClick(banner.id)
        UrlRouter.openUrl(mImageView.context, hyperLink)
    }

    init {
        mImageView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The placeholder is stretched with FIT_XY, while the loaded image is center-cropped and
        // fades in over 300 ms.
        val hierarchy = GenericDraweeHierarchyBuilder(itemView.context.resources)
            .setFadeDuration(300)
            .setPlaceholderImage(R.drawable.img_placeholder)
            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .build()
        mImageView.hierarchy = hierarchy
        // The holder is its own listener, so a click uses whatever banner the latest bind stored.
        mImageView.setOnClickListener(this)
    }
}
