/*
 * Reports player bullet-screen and float-menu analytics events: each method builds a Bundle of
 * string values, with ids turned into strings and flags into fixed words, and hands it to
 * EventUtils.reportBundle under one event name. The methods share no state and can be called in
 * any order; those marked @JvmStatic are static from Java, while the other two are reached through
 * the object instance.
 */
package com.ss.union.interactstory.interactvideo

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.utils.EventUtils

object BarrageTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun trackBulletscreenShow(storyId: Long, isUserOpen: Boolean, storyType: String) {
        if (PatchProxy.proxy(arrayOf(storyId, isUserOpen, storyType), this, changeQuickRedirect, false, 6843).isSupported) {
            return
        }

        val bundle = Bundle()
        // story_id is sent as the decimal string form of the id.
        bundle.putString("story_id", storyId.toString())
        // isUserOpen is recorded as on or off; the click event below uses the same mapping.
        bundle.putString("bulletscreen_state", if (isUserOpen) "on" else "off")
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_show", bundle)
    }


    @JvmStatic
    fun trackWriteShow(storyId: Long, storyType: String) {
        if (PatchProxy.proxy(arrayOf(storyId, storyType), null, changeQuickRedirect, true, 6844).isSupported) {
            return
        }

        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_write_show", bundle)
    }


    fun trackWriteClick(storyId: Long, contentId: String, storyType: String, videoId: Long, videoTime: Long) {
        if (PatchProxy.proxy(arrayOf(storyId, contentId, storyType, videoId, videoTime), this, changeQuickRedirect, false, 6841).isSupported) {
            return
        }
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("sentence_id", contentId)
        // video_id and video_time are sent only when videoId is positive; for 0 or a negative id
        // both keys are left out, and videoTime is ignored.
        if (videoId > 0) {
            bundle.putString("video_id", videoId.toString())
            bundle.putString("video_time", videoTime.toString())
        }
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_write_click", bundle)
    }


    @JvmStatic
    fun trackBulletscreenClick(storyId: Long, isUserOpen: Boolean, storyType: String) {
        if (PatchProxy.proxy(arrayOf(storyId, isUserOpen, storyType), null, changeQuickRedirect, true, 6839).isSupported) {
            return
        }

        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("bulletscreen_state", if (isUserOpen) "on" else "off")
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_click", bundle)
    }

    @JvmStatic
    fun trackFloatmenuClick(storyId: Long?, buttonName: String?, storyType: String, isWideScreen: Boolean, floatmenuState: String?) {
        if (PatchProxy.proxy(arrayOf(storyId, buttonName, storyType, isWideScreen, floatmenuState), null, changeQuickRedirect, true, 6837).isSupported) {
            return
        }
        val bundle = Bundle()
        // A null storyId gives story_id a null value instead of dropping the key; buttonName and
        // floatmenuState are passed through in the same way even when null.
        bundle.putString("story_id", storyId?.toString())
        bundle.putString("button_name", buttonName)
        bundle.putString("story_type", storyType)
        // floatmenu_type is horizontal for wide screen and vertical otherwise.
        bundle.putString("floatmenu_type", if (isWideScreen) "horizontal" else "vertical")
        bundle.putString("floatmenu_state", floatmenuState)
        EventUtils.reportBundle("player_floatmenu_click", bundle)
    }


    @JvmStatic
    fun trackFloatmenuShow(storyId: Long?, menuState: String?, storyType: String, isWideScreen: Boolean, floatmenuState: String?) {
        if (PatchProxy.proxy(arrayOf(storyId, menuState, storyType, isWideScreen, floatmenuState), null, changeQuickRedirect, true, 6838).isSupported) {
            return
        }
        val bundle = Bundle()
        bundle.putString("story_id", storyId?.toString())
        bundle.putString("story_type", storyType)
        // Unlike the click event, this one sends menu_state in place of button_name, alongside the
        // same floatmenu fields.
        bundle.putString("menu_state", menuState)
        bundle.putString("floatmenu_type", if (isWideScreen) "horizontal" else "vertical")
        bundle.putString("floatmenu_state", floatmenuState)
        EventUtils.reportBundle("player_floatmenu_show", bundle)
    }
}
