/*
 * Reports community and circle analytics events, with no state of its own. Each method builds a
 * fresh Bundle of string values, converting ids and positions with toString, and passes it to
 * EventUtils.reportBundle under a fixed event name. The account state comes from two sources:
 * follow and publish events use AppContext.getAccountTypeName(), while the circle entry events use
 * the private getAccountState mapping. Several event names here (circle_show, circle_click,
 * post_show, publish_show, publish_click) are the same ones CircleAnalytics reports, but with a
 * different set of keys.
 */
package com.ss.union.interactstory.community.tracking

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils

object CommunityAnalytics {
    /**
     * The Long id is sent as its decimal string, for example 1024L becomes "1024".
     */
    fun logSquareBannerShow(bannerId: Long) {
        val bundle = Bundle()
        bundle.putString("banner_id", bannerId.toString())
        EventUtils.reportBundle("community_square_banner_show", bundle)
    }

    fun logSquareBannerClick(bannerId: Long) {
        val bundle = Bundle()
        bundle.putString("banner_id", bannerId.toString())
        EventUtils.reportBundle("community_square_banner_click", bundle)
    }

    /**
     * The keys do not match the parameter names: tab is sent as information_type and clickSource
     * as button_name.
     */
    fun logSquareClick(tab: String, sort: String, clickSource: String) {
        val bundle = Bundle()
        bundle.putString("information_type", tab)
        bundle.putString("sort_type",sort)
        bundle.putString("button_name",clickSource)
        EventUtils.reportBundle("community_square_click",bundle)
    }

    fun logFollowShow() {
        val bundle = Bundle()
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("community_follow_show", bundle)
    }

    fun logSquareShow(tab: String, sort: String) {
        val bundle = Bundle()
        bundle.putString("information_type", tab)
        bundle.putString("sort_type", sort)
        EventUtils.reportBundle("community_square_show", bundle)
    }

    fun logCircleEntryShow() {
        val bundle = Bundle()
        bundle.putString("account_state", getAccountState())
        EventUtils.reportBundle("community_circle_show", bundle)
    }

    /**
     * Maps the current user's accountType: 2 and 3 map to phonelogin and visitor, and 1 maps to
     * its own login label. No current user, a null type or any other code leaves the result as
     * "unknown".
     */
    private fun getAccountState(): String {
        var accountState = "unknown"
        when (AppContext.getInstance().currentUser?.accountType) {
            2 -> {
                accountState = "phonelogin"
            }
            3 -> {
                accountState = "visitor"
            }
            1 -> {
                accountState = "douyinlogin"
            }
        }
        return accountState
    }

    /**
     * A null circleId is stored as a null circle_id value, because the safe call yields null
     * rather than skipping the key.
     */
    fun logCircleEntryClick(classify: String?, circleId: Long?, name: String) {
        val bundle = Bundle()
        bundle.putString("account_state", getAccountState())
        bundle.putString("circle_classify", classify)
        bundle.putString("circle_id", circleId?.toString())
        bundle.putString("button_name", name)
        EventUtils.reportBundle("community_circle_click", bundle)
    }

    /**
     * circle_state is "following" only when isFollowing is true; false and null both report
     * "unfollow". listId is sent as a string, for example 3 becomes "3".
     */
    fun logCircleItemShow(
        classify: String?,
        listId: Int,
        circleId: Long?,
        source: String,
        isFollowing: Boolean?,
    ) {
        val bundle = Bundle()
        bundle.putString("circle_classify", classify)
        bundle.putString("circle_id", circleId?.toString())
        bundle.putString("source", source)
        bundle.putString("list_id", listId.toString())
        bundle.putString("circle_state",  if (isFollowing == true) "following" else "unfollow")
        EventUtils.reportBundle("circle_show", bundle)
    }


    /**
     * Sends the same keys as logCircleItemShow plus button_name, under the circle_click event.
     */
    fun logCircleItemClick(
        classify: String?,
        listId: Int,
        circleId: Long?,
        source: String,
        isFollowing: Boolean?,
        name: String,
    ) {
        val bundle = Bundle()
        bundle.putString("circle_classify", classify)
        bundle.putString("circle_id", circleId?.toString())
        bundle.putString("source", source)
        bundle.putString("list_id", listId.toString())
        bundle.putString("button_name", name)
        bundle.putString("circle_state",  if (isFollowing == true) "following" else "unfollow")
        EventUtils.reportBundle("circle_click", bundle)
    }

    /**
     * Unlike the circle methods, postId and listId are non-null here, so they are always converted
     * with toString.
     */
    fun logPostShow(
        postId: Long,
        source: String,
        listId: Int,
        tab: String,
        sortType: String,
    ) {
        val bundle = Bundle()
        bundle.putString("post_id", postId.toString())
        bundle.putString("source", source)
        bundle.putString("list_id", listId.toString())
        bundle.putString("tab_type", tab)
        bundle.putString("sort_type", sortType)
        EventUtils.reportBundle("post_show", bundle)
    }

    fun logPublishShow(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("publish_show", bundle)
    }

    fun logPublishClick(source: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("publish_click", bundle)
    }
}
