/*
 * DanmakuState is a display item carrying one DanmaModel together with the channel and style
 * objects assigned to it, plus paused and hidden flags. d() reports the item type
 * DanmakuFactory.ITEM_LIKE, the same value DanmakuFactory.a() returns; that factory creates
 * LikeDanmakuDrawItem instances.
 */
package com.ss.union.interactstory.danmaku.data

import com.ss.union.interactstory.danmaku.factory.DanmakuFactory
import com.ss.union.model.danmaku.DanmaModel

/**
 * 携带弹幕内容的弹幕数据
 */
class DanmakuState : com.ixigua.common.meteor.b.a_2() {
    /**
     * The scrolling and fixed slots are held separately and start null. Nothing in this class
     * assigns them; callers fill them through the setters.
     */
    private var scrollingChannel: com.ixigua.common.meteor.c.b.b.a_2? = null

    private var scrollingStyle: com.ixigua.common.meteor.c.b.a.a_2? = null

    private var fixedChannel: com.ixigua.common.meteor.c.b.b.a_2? = null

    private var fixedStyle: com.ixigua.common.meteor.c.b.a.a_2? = null

    private var advancedStyle: com.ixigua.common.meteor.c.b.a.a_2? = null
    private var danmaModel: DanmaModel? = null
    /**
     * Private flag behind setPaused and isPaused(); it starts false.
     */
    private var isPaused = false
    /**
     * Reads danmaType, which is initialised at construction even though it is declared below, so
     * every instance reports 2004.
     */
    override fun d(): Int {
        return danmaType
    }

    private val danmaType = DanmakuFactory.ITEM_LIKE
    /**
     * Public property that starts false and is kept apart from isPaused.
     */
    var isHidden = false

    fun setScrollingChannel(scrollingChannel: com.ixigua.common.meteor.c.b.b.a_2?) {
        this.scrollingChannel = scrollingChannel
    }

    fun getScrollingChannel(): com.ixigua.common.meteor.c.b.b.a_2? {
        return scrollingChannel
    }

    fun setScrollingStyle(scrollingStyle: com.ixigua.common.meteor.c.b.a.a_2?) {
        this.scrollingStyle = scrollingStyle
    }

    fun getScrollingStyle(): com.ixigua.common.meteor.c.b.a.a_2? {
        return scrollingStyle
    }

    fun setFixedChannel(fixedChannel: com.ixigua.common.meteor.c.b.b.a_2?) {
        this.fixedChannel = fixedChannel
    }

    fun getFixedChannel(): com.ixigua.common.meteor.c.b.b.a_2? {
        return fixedChannel
    }

    fun setFixedStyle(fixedStyle: com.ixigua.common.meteor.c.b.a.a_2?) {
        this.fixedStyle = fixedStyle
    }

    fun getFixedStyle(): com.ixigua.common.meteor.c.b.a.a_2? {
        return fixedStyle
    }

    fun setAdvancedStyle(advancedStyle: com.ixigua.common.meteor.c.b.a.a_2?) {
        this.advancedStyle = advancedStyle
    }

    fun getAdvancedStyle(): com.ixigua.common.meteor.c.b.a.a_2? {
        return advancedStyle
    }

    fun setDanmaModel(danmaModel: DanmaModel?) {
        this.danmaModel = danmaModel
    }

    fun getDanmaModel(): DanmaModel? {
        return danmaModel
    }

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    fun isPaused(): Boolean {
        return isPaused
    }
}
