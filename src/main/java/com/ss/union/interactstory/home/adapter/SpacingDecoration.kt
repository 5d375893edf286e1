/*
 * Sets each home feed card's top gap from its own view type and the previous card's type, both
 * read back from the adapter. The spacing values are computed once in init from the context, and
 * getItemOffsets picks one for each item.
 */
package com.ss.union.interactstory.home.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(mContext: Context, mAdapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {
    private var context: Context? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private val eventSpacing: Int
    private val smallSpacing: Int
    private val bannerSpacing: Int
    private val commonFeedSpacing: Int
    private val footerSpacing: Int
    private val titleSpacing: Int
    private fun getItemType(position: Int): Int {
        return adapter!!.getItemViewType(position)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Rules on the previous card are checked before the current card's type. For example, an
        // event card after a banner gets bannerSpacing, not eventSpacing.
        val position = parent.getChildAdapterPosition(view)
        // -1 falls back to the footer spacing
        var topSpacing = 0
        // The first card keeps a top gap of 0.
        if (position != 0) {
            if (getItemType(position - 1) == CardType.BANNER.code) { // 轮播图顶部不用加间距
                topSpacing = bannerSpacing
            } else if (getItemType(position - 1) == CardType.HOME_UPDATE.code) {
                // After an update notice, the next card gets no gap whatever its own type.
                topSpacing = 0
            } else if (getItemType(position) == CardType.EVENT.code) {
                topSpacing = eventSpacing
            } else if (getItemType(position) == CardType.FOOTER.code) {
                topSpacing = footerSpacing
            } else if (getItemType(position) == CardType.COMMON_FEED.code) {
                // A feed card right after a single-title card gets no gap. After another feed card
                // it gets commonFeedSpacing, and after anything else it takes the fallback.
                if (getItemType(position - 1) != CardType.SINGLE_TITLE.code) {
                    topSpacing = if (getItemType(position - 1) == CardType.COMMON_FEED.code) {
                        commonFeedSpacing
                    } else {
                        -1
                    }
                }
            } else {
                topSpacing = -1
            }
        }
        // Example: a rank card after a single card reaches the last branch, gets -1, and ends with
        // footerSpacing.
        outRect.top = if (topSpacing == -1) footerSpacing else topSpacing
    }

    /**
     * All six values derive from the context given at construction.
     */
    init {
        context = mContext
        adapter = mAdapter
        eventSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, 32f).toInt()
        smallSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, 8f).toInt()
        bannerSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, -5f).toInt()
        commonFeedSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, 28f).toInt()
        footerSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, 24f).toInt()
        titleSpacing =
            com.bytedance.android.standard.tools.g.a_2.a(context!!, 16f).toInt()
    }
}
