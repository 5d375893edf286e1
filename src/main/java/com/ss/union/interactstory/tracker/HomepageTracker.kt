/*
 * Reports homepage card analytics through EventUtils, always with page "homepage" and a fixed 0
 * argument. View events go through trackCardView to dispatchBookItemShow, and click events go
 * through trackCard to reportStoryClick. The NoPosition variants and the notice helpers pass -1 as
 * the item position, and the notice helpers send a null fiction with card type "notice".
 * @JvmStatic lets Java callers call the public functions as static methods.
 */
package com.ss.union.interactstory.tracker

import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.core.Fiction

object HomepageTracker {
    private fun trackCard(
        fiction: Fiction?,
        position: Int,
        itemPosition: Int,
        cardType: String,
        curCategory: String,
        clickPosition: String?,
        url: String?,
        visibleRate: Boolean
    ) {
        // Fiction may be null here, because the notice URL click reports no fiction.
        EventUtils.reportStoryClick(
            "homepage",
            position,
            itemPosition,
            fiction,
            0,
            cardType,
            url,
            clickPosition,
            visibleRate,
            curCategory
        )
    }

    @JvmStatic
    fun trackCardView(
        fiction: Fiction?,
        position: Int,
        itemPosition: Int,
        cardType: String,
        curCategory: String,
        visible: Boolean = false
    ) {
        EventUtils.dispatchBookItemShow(
            "homepage",
            fiction,
            position,
            itemPosition,
            0,
            cardType,
            visible,
            curCategory
        )
    }

    @JvmStatic
    fun trackCardDetail(
        fiction: Fiction,
        position: Int,
        itemPosition: Int,
        cardType: String,
        curCategory: String,
        enterDetail: Boolean = true,
        visibleRate: Boolean = false
    ) {
        // For example, enterDetail true sends click position "detailpage" and false sends "read";
        // card clicks always send a null url.
        val clickPosition = if (enterDetail) "detailpage" else "read"
        trackCard(
            fiction,
            position,
            itemPosition,
            cardType,
            curCategory,
            clickPosition,
            null,
            visibleRate
        )
    }

    @JvmStatic
    fun trackCardNoPosition(
        fiction: Fiction,
        position: Int,
        cardType: String,
        curCategory: String,
        visible: Boolean
    ) {
        // -1 stands in the item position slot for cards that have no position within a row.
        trackCardView(fiction, position, -1, cardType, curCategory, visible)
    }

    @JvmStatic
    fun trackCardNoPositionFlags(
        fiction: Fiction,
        position: Int,
        cardType: String,
        curCategory: String,
        enterDetail: Boolean,
        visibleRate: Boolean
    ) {
        trackCardDetail(
            fiction,
            position,
            -1,
            cardType,
            curCategory,
            enterDetail,
            visibleRate
        )
    }

    @JvmStatic
    fun trackNotice(position: Int, curCategory: String) {
        // Reported as a view with visible left at its default of false.
        trackCardView(null, position, -1, "notice", curCategory)
    }

    @JvmStatic
    fun trackNoticeUrl(position: Int, url: String, curCategory: String) {
        // A notice click carries only its url, with no click position and visibleRate false.
        trackCard(null, position, -1, "notice", curCategory, null, url, false)
    }
}
