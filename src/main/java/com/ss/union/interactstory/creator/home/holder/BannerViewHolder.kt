/*
 * Shows an auto-playing banner carousel whose pages are fiction or event images. It logs each
 * banner's first exposure and routes a tap to a fiction detail page or an event URL. initView
 * wires an ExposureHelper to the banner's RecyclerView. Exposures are deduplicated through a map
 * from getData("expose_map_key"), keyed by this card's position and then by banner index. bindItem
 * stores the card position before anything else because both the exposure listener and the click
 * handler read it.
 */
package com.ss.union.interactstory.creator.home.holder

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.databinding.CreatorCenterBannerItemBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.home.viewholder.BannerItemTypes
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.core.Banner
import com.ss.union.model.creator.CreatorCenterItem

class BannerViewHolder(context: Context, parent: ViewGroup) :
    BaseBindingViewHolder<CreatorCenterBannerItemBinding, CreatorCenterItem>(
        CreatorCenterBannerItemBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    ) {
    private var item: CreatorCenterItem? = null
    private var bannerAdapter: BannerAdapter? = null
    /**
     * Card position from the latest bindItem call. It is used as the outer key of the exposure map
     * and as the card index in reported events.
     */
    private var position: Int = 0

    private val exposureHelper: ExposureHelper = ExposureHelper()

    override fun initView(context: Context, parent: ViewGroup) {
        mBinding.banner.setAutoPlayDuration(3000)
        mBinding.banner.setShowIndicator(true)
        mBinding.banner.setAutoPlaying(true)
        bannerAdapter = BannerAdapter()
        mBinding.banner.setAdapter(bannerAdapter)
        exposureHelper.observe(mBinding.banner.bannerRecycler, object : ExposureHelper.ExposureListener {
            override fun onExposed(
                view: View?,
                manualScroll: Boolean,
                firstPosition: Int
            ) {
                // Converts the reported first position to a banner index by subtracting one. For
                // example, firstPosition 1 gives index 0, while firstPosition 0 gives -1 and is
                // dropped by the range check below.
                val position = firstPosition - 1
                if (position < 0 || position >= bannerAdapter!!.itemCount) {
                    return
                }
                // Already exposed banner indexes, kept per card position
                val posMap = getData<SparseArray<SparseBooleanArray>>("expose_map_key")!!
                // getData must already hold a map under that key, or the `!!` throws. The inner
                // map for a card position is created the first time that position reports an
                // exposure.
                var map = posMap[this@BannerViewHolder.position]
                if (map == null) {
                    map = SparseBooleanArray()
                    posMap.put(this@BannerViewHolder.position, map)
                }
                // Each banner index is tracked once per card position. For example, if card 2
                // already holds {0:true}, showing banner 0 again returns here, while banner 1 is
                // tracked and then marked.
                if (map[position]) {
                    return
                }
                map.put(position, true)
                val banner = bannerAdapter!!.banners[position]
                AuthorCenterTracker.instance.trackBannerShow(banner.id, eventTrigger)
                // Matching uses the BannerItemTypes label, not the local BannerType enum. Only
                // fiction banners also send a book-show event carrying the card position and
                // banner index.
                if (BannerItemTypes.BannerType.FICTION.label == banner.banner_type) {
                    EventUtils.dispatchBookItemShow(
                        "authorcenter",
                        banner.fiction,
                        this@BannerViewHolder.position,
                        position,
                        -1,
                        null,
                        false, null
                    )
                }
            }
        })
    }

    override fun bindItem(item: CreatorCenterItem, pos: Int) {
        // This assignment comes before the identity check. An unchanged item rebound at a new
        // position still updates the position that the listeners report.
        position = pos
        if (this.item === item) {
            return
        }
        this.item = item
        val itemData = item.itemData
        // The cast only checks that itemData is a MutableList. The elements are assumed to be
        // Banner, and a non-list gives null.
        val banners = itemData as? MutableList<Banner>
        // With null or empty data, both the carousel and its title are hidden.
        if (banners.isNullOrEmpty()) {
            mBinding.banner.gone()
            mBinding.titleView.gone()
        } else {
            mBinding.banner.visibility = View.VISIBLE
            // The page indicator appears only when there is more than one banner.
            mBinding.banner.setShowIndicator(banners.size != 1)
            bannerAdapter!!.setBanners(banners)
            updateTitleVisibility()
        }
        // The adapter is set on the banner view again for every newly bound item, whether or not
        // any banners were present.
        mBinding.banner.setAdapter(bannerAdapter)
        itemView.tag = this.item
    }

    private fun updateTitleVisibility() {
        // The title is shown only when ChannelInfo reports the Momoyu channel.
        if (ChannelInfo.isMomoyuChannel()) {
            mBinding.titleView.show()
        } else {
            mBinding.titleView.gone()
        }
    }

    /**
     * Inner class, so it can use the outer holder's context when it creates page views.
     */
    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Backing list that the exposure listener and click handling index into directly.
         */
        val banners = mutableListOf<Banner>()

        /**
         * Copies the list into the adapter's own list, so later changes to the caller's list do
         * not affect the pages. A null or empty list leaves no pages.
         */
        fun setBanners(list: List<Banner>) {
            this.banners.clear()
            if (!CollectionUtils.isEmpty(list)) {
                this.banners.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            val banner = banners[position]
            // Fiction banners give 1. Every other label, including EVENT_EXTEND and null, gives 2.
            return if (BannerType.FICTION.matches(banner.banner_type)) BannerType.FICTION.value else BannerType.EVENT.value
        }

        override fun getItemCount(): Int = banners.size

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            // The view type is ignored, so every page is the same full-size SimpleDraweeView.
            return BannerItemViewHolder(SimpleDraweeView(context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BannerItemViewHolder) {
                holder.bindBanner(banners[position], position)
            }
        }
    }

    enum class BannerType(val label: String, val value: Int) {
        FICTION("FICTION", 1),
        EVENT("EVENT", 2),
        EVENT_EXTEND("EVENT_EXTEND", 3);

        /**
         * Compares the label exactly and is case-sensitive. A null type never matches.
         */
        fun matches(type: String?): Boolean {
            return label == type
        }
    }

    /**
     * One carousel page. The image fills its parent, shows a stretched placeholder while loading,
     * center-crops the loaded picture and fades in over 300 ms. The holder is also its own click
     * listener.
     */
    inner class BannerItemViewHolder(private val mImageView: SimpleDraweeView) :
        RecyclerView.ViewHolder(
            mImageView
        ), View.OnClickListener {
        private var mBanner: Banner? = null

        init {
            mImageView.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val genericDraweeHierarchy =
                GenericDraweeHierarchyBuilder(itemView.context.resources)
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.img_placeholder)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build()
            mImageView.hierarchy = genericDraweeHierarchy
            mImageView.setOnClickListener(this)
        }

        fun bindBanner(banner: Banner, pos: Int) {
            this.mBanner = banner
            val pic =
                if (BannerType.FICTION.matches(banner.banner_type)) banner.fiction!!.pic else banner.event.pic
            mImageView.setImageURI(pic)
            mImageView.tag = banner
        }

        override fun onClick(v: View) {
            // Taps arriving in quick succession are ignored before any navigation or tracking
            // happens.
            if (ViewUtils.isRapidClick()) return
            if (BannerType.FICTION.matches(mBanner!!.banner_type)) {
                // The holder's context must be an Activity, or this cast throws.
                ISUtils.openFictionDetailFromActivity(
                    context as Activity,
                    mBanner!!.fiction, "homepage"
                )
            } else {
                UrlRouter.openUrl(context, mBanner!!.event.hyper_link)
            }
            AuthorCenterTracker.instance.trackBannerClick(mBanner!!.id, eventTrigger)
            if (BannerItemTypes.BannerType.FICTION.label == mBanner!!.banner_type) {
                // getPosition() gives this page's index in the banner adapter, which is reported
                // alongside the card position.
                EventUtils.reportStoryClick(
                    "authorcenter",
                    this@BannerViewHolder.position,
                    getPosition(),
                    mBanner!!.fiction,
                    -1,
                    null,
                    null, null,
                    false,
                    null
                )
            }
        }
    }

}
