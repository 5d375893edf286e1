/*
 * Reports exposure for the cards of the creator center list and for the items inside some of those
 * cards. bind must run before observeExposure, because every callback reads the lateinit fields it
 * sets. observeExposure watches the outer RecyclerView. A single-card visibility change is mapped
 * by view type to a card-level show event. A batch of visibility states is sent, for banner,
 * college and ranking cards, into an inner observation of that card's own list. The
 * caller-supplied map records, per outer position, which inner data indexes have already been
 * reported. An index is reported once and is cleared when its card becomes hidden, so the items
 * report again when the card next appears.
 */
package com.ss.union.interactstory.creator.home

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.putAll
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.event.PageEventTrigger
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creator.home.holder.BannerViewHolder
import com.ss.union.interactstory.creator.home.holder.ContextPrototypeHolder
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.widget.banner.BannerLayout
import com.ss.union.model.core.Banner
import com.ss.union.model.creator.College

class CardExposureHelper {

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mRecyclerAdapter: CreatorCenterActivity.CreatorCenterAdapter

    /**
     * This map is keyed by outer adapter position, and each value marks the inner data indexes
     * already reported. The caller owns the map; this class reads it, adds to it and clears its
     * entries.
     */
    private lateinit var mCardVisibilityMap: SparseArray<SparseBooleanArray>

    // 埋点上下文
    private lateinit var mTrigger: PageEventTrigger

    /**
     * This single tracker observes the outer list only. Inner lists are observed through the
     * static ExposureHelper.observeWithStates.
     */
    private val visibilityTracker = ExposureHelper()

    /**
     * Must be called before observeExposure. Otherwise the first callback fails on an
     * uninitialized lateinit field.
     */
    fun bind(
        recyclerView: RecyclerView,
        recyclerAdapter: CreatorCenterActivity.CreatorCenterAdapter,
        cardVisibilityMap: SparseArray<SparseBooleanArray>,
        trigger: PageEventTrigger,
    ) {
        this.mRecyclerView = recyclerView
        this.mRecyclerAdapter = recyclerAdapter
        this.mCardVisibilityMap = cardVisibilityMap
        this.mTrigger = trigger
    }

    /**
     * 观测card的可视状态，分发card及其内部item的曝光
     * */
    fun observeExposure() {
        visibilityTracker.observe(
            mRecyclerView,
            object : ExposureHelper.VisibilityCallback() {

                override fun onVisibilityChanged(
                    view: View?,
                    visible: Boolean,
                    position: Int
                ) {
                    // Only the position and its view type are passed on, and dispatchCardShow
                    // chooses the event from the type.
                    dispatchCardShow(position, mRecyclerAdapter.getItemViewType(position))
                }

                override fun onVisibleStatesChanged(statuses: SparseBooleanArray?) {
                    // A null batch is ignored.
                    statuses ?: return
                    // An exception from an adapter lookup or a cast is printed, and it ends the
                    // loop. The remaining positions in this batch are then not processed.
                    try {
                        for (i in 0 until statuses.size()) {
                            // Keys are outer adapter positions, and statuses.get(position) is that
                            // card's visible flag.
                            val position = statuses.keyAt(i)
                            val itemViewType = mRecyclerAdapter.getItemViewType(position)
                            when (mRecyclerAdapter.getItemViewType(position)) {
                                // banner
                                1 -> {
                                    dispatchBannerVisibility(
                                        position,
                                        statuses.get(position),
                                        itemViewType
                                    )
                                }
                                // 热门榜单
                                5 -> {
                                    dispatchHolderVisibility(
                                        position,
                                        statuses.get(position),
                                        itemViewType
                                    )
                                }
                                // 引导模块
                                4 -> {
                                    dispatchCollegeVisibility(
                                        position,
                                        statuses.get(position),
                                        itemViewType
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 根据card类型，上报展示事件
     * */
    private fun dispatchCardShow(
        position: Int,
        viewType: Int
    ) {
        // Types 2 to 6 each map to one card-level show event. Type 1 and unknown types send
        // nothing here, because banners are reported one by one.
        when (viewType) {
            2 -> {
                AuthorCenterTracker.trackFixedPositionShow(mTrigger)
            }
            3 -> {
                AuthorCenterTracker.trackDataShow(mTrigger)
            }
            4 -> {
                AuthorCenterTracker.trackWritingGuideShow(mTrigger)
            }
            5 -> {
                AuthorCenterTracker.trackExampleShow(mTrigger)
            }
            6 -> {
                AuthorCenterTracker.trackNoneDataCardShow(mTrigger)
            }
        }
    }

    /**
     * 处理banner可视范围
     * @param position Int
     * @param visible Boolean
     */
    private fun dispatchBannerVisibility(
        position: Int,
        visible: Boolean,
        viewType: Int,
    ) {
        // A hidden card clears its record, so its banners are reported again when it returns.
        if (!visible) {
            clearVisibility(position)
            return
        }
        // If the card has no laid-out view at this position, nothing is observed or recorded.
        val itemView = mRecyclerView.layoutManager?.findViewByPosition(position) ?: return
        // The as? check covers only the list itself, because element types are erased. The
        // elements are expected to be Banner.
        val dataList =
            (mRecyclerAdapter.getItem(position)?.itemData as? MutableList<Banner>) ?: return
        // The item view is cast to ViewGroup without a check, and any failure is caught by the
        // outer try. The BannerLayout must be the item's first child.
        val bannerContainer = (itemView as ViewGroup).getChildAt(0) as? BannerLayout ?: return
        // banner内的recyclerView
        val bannerRecyclerView = bannerContainer.getBannerRecycler() ?: return
        // 缓存当前item下的banner曝光关系
        val visibilityState =
            mCardVisibilityMap[position] ?: SparseBooleanArray().also {
                mCardVisibilityMap.put(
                    position,
                    it
                )
            }
        // observeWithStates receives a snapshot. The listener below reads and writes the shared
        // record itself, so the once-only check works on that record and not on the copy.
        val visibilityStateCopy = SparseBooleanArray().also {
            it.putAll(visibilityState)
        }
        ExposureHelper.observeWithStates(
            bannerRecyclerView,
            visibilityStateCopy,
            true,
            object : ExposureHelper.ExposureListener {
                override fun onVisibilityChanged(
                    view: View?,
                    visible: Boolean,
                    recycledPosition: Int
                ) {
                    // 位置减1对应数据下标
                    val index = recycledPosition - 1
                    // The index must fall inside the data list. With three banners, recycled
                    // position 0 gives index -1 and position 4 gives index 3, and both are
                    // dropped.
                    if (index < 0 || index >= dataList.size) {
                        return
                    }
                    // An index already marked stays silent until clearVisibility runs for this
                    // card.
                    if (visibilityState.get(index)) {
                        return
                    }
                    visibilityState.put(index, true)
                    val banner = dataList[index]
                    // Every banner sends a banner show event. Fiction banners also send a book
                    // item show with the outer position and the banner index.
                    AuthorCenterTracker.trackBannerShow(banner.id, mTrigger)
                    if (BannerViewHolder.BannerType.FICTION.label == banner.banner_type
                    ) {
                        EventUtils.dispatchBookItemShow(
                            "authorcenter",
                            banner.fiction,
                            position,
                            index,
                            -1L,
                            null,
                            false,
                            null
                        )
                    }
                }
            },
        )
    }

    /**
     * 处理college可视范围
     * @param position Int
     * @param visible Boolean
     */
    private fun dispatchCollegeVisibility(
        position: Int,
        visible: Boolean,
        viewType: Int,
    ) {
        if (!visible) {
            clearVisibility(position)
            return
        }
        val itemView = mRecyclerView.layoutManager?.findViewByPosition(position) ?: return
        val dataList =
            (mRecyclerAdapter.getItem(position)?.itemData as? MutableList<College>) ?: return
        // If the item layout lacks this inner list, nothing is observed.
        val collegeRecyclerView =
            itemView.findViewById<RecyclerView>(R.id.is_item_collection_rv) ?: return
        // 缓存当前item下的college曝光关系
        val visibilityState =
            mCardVisibilityMap[position] ?: SparseBooleanArray().also {
                mCardVisibilityMap.put(
                    position,
                    it
                )
            }
        val visibilityStateCopy = SparseBooleanArray().also {
            it.putAll(visibilityState)
        }
        ExposureHelper.observeWithStates(
            collegeRecyclerView,
            visibilityStateCopy,
            true,
            object : ExposureHelper.ExposureListener {
                override fun onVisibilityChanged(
                    view: View?,
                    visible: Boolean,
                    recycledPosition: Int
                ) {
                    // The same one-position offset as for banners: recycled position 1 maps to
                    // data index 0.
                    val index = recycledPosition - 1
                    if (index < 0 || index >= dataList.size) {
                        return
                    }
                    // 已经曝光过
                    if (visibilityState.get(index)) {
                        return
                    }
                    visibilityState.put(index, true)
                    val college = dataList[index]
                    // Each college is reported as a guide card show, using its id as the card id.
                    AuthorCenterTracker.trackGuideCardShow(college.id, mTrigger)
                }
            })
    }

    /**
     * 处理holder内可视范围
     * @param position Int
     * @param visible Boolean
     */
    private fun dispatchHolderVisibility(
        position: Int,
        visible: Boolean,
        viewType: Int
    ) {
        if (!visible) {
            clearVisibility(position)
            return
        }
        // The lookup gives null if the position is not bound or holds a different holder type, and
        // then nothing is reported. Otherwise the holder does its own item reporting.
        val viewHolder =
            mRecyclerView.findViewHolderForLayoutPosition(position) as? ContextPrototypeHolder
                ?: return
        viewHolder.refreshExposure()
    }

    /**
     * 清理可视范围
     * @param position Int
     */
    private fun clearVisibility(position: Int) {
        // Emptying keeps the same array in the map for later reuse. A position with no record is
        // ignored.
        mCardVisibilityMap[position]?.clear()
    }
}
