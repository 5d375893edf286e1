/*
 * Lays out and draws a composite danmaku entry of up to five child items (header, like icon, like
 * count, tag, badge), fed from a DanmakuState. bindData hands each child the state's matching
 * getter result and copies isHidden into isRtl. a(config) then sizes the children, decides which
 * optional ones show, builds a running total through c(...) from their d() plus fixed gaps, and
 * places them. Setting left or top places them again, and drawing paints an optional rounded
 * background and outline before the visible children. The show flags are computed only in
 * a(config), so it must run after bindData and before drawing.
 */
package com.ss.union.interactstory.danmaku.controller

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.bytedance.common.utility.Logger
import com.ixigua.common.meteor.a.d_2
import com.ixigua.common.meteor.c.b.a_2
import com.ixigua.common.meteor.c.b.b.b_2
import com.ss.union.interactstory.danmaku.data.DanmakuState
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.spToPx
import kotlin.math.min

class LikeDanmakuDrawItem : a_2() {

    private var left = 0f
    private var top = 0f
    private var isRtl = false

    /**
     * These flags stay false until a(config) runs, so before the first measure layout and drawing
     * handle only the header.
     */
    private var showLikeIcon: Boolean = false
    private var showLikeNum: Boolean = false
    private var showTag: Boolean = false
    private var showBadge: Boolean = false

    private val tag = "LikeDanmakuDrawItem"

    private val headerItem = b_2()
    private val likeIconItem = com.ixigua.common.meteor.c.b.a.b_2()//点赞icon
    private val likeCountItem = b_2()//点赞数
    private val tagItem = com.ixigua.common.meteor.c.b.a.b_2()
    private val badgeItem = com.ixigua.common.meteor.c.b.a.b_2()

    /**
     * Casts the base a() result; when it is null every safe call below yields null, which leaves
     * all four show flags false in a(config).
     */
    private val data: DanmakuState?
        get() = a() as DanmakuState?

    override fun b(data: com.ixigua.common.meteor.b.a_2) {
        // Any argument that is not a DanmakuState throws ClassCastException here.
        bindData(data as DanmakuState)
    }

    override fun b(): Float {
        return left
    }

    /**
     * Changing left re-runs layoutItems so the children follow the new position.
     */
    override fun a(value: Float) {
        left = value
        layoutItems()
    }

    override fun c(): Float {
        return top
    }

    override fun b(value: Float) {
        top = value
        layoutItems()
    }

    override fun j(): Int {
        return 2004
    }

    /**
     * A getter that returns null skips its child, so this call leaves that child untouched.
     */
    fun bindData(data: DanmakuState) {
        a(data)
        data.getScrollingChannel()?.let {
            headerItem.a(it)
        }
        data.getScrollingStyle()?.let {
            likeIconItem.a(it)
        }
        data.getFixedChannel()?.let {
            likeCountItem.a(it)
        }
        data.getAdvancedStyle()?.let {
            tagItem.a(it)
        }
        data.getFixedStyle()?.let {
            badgeItem.a(it)
        }

        // isRtl is copied from isHidden as it stands. When it is set, layout and drawing both
        // shift by Float.MAX_VALUE.
        isRtl = data.isHidden

        initPaint()
        Logger.d(tag, "bindData: $data")
    }

    override fun a(config: d_2) {
        headerItem.a(config)
        likeIconItem.c(ICON_SIZE)
        likeIconItem.d(ICON_SIZE)
        likeIconItem.a(config)
        likeCountItem.a(config)
        tagItem.c(ICON_SIZE)
        tagItem.d(ICON_SIZE)
        tagItem.a(config)
        badgeItem.c(ICON_SIZE)
        badgeItem.d(ICON_SIZE)
        badgeItem.a(config)
        // Adds 2dp of INNER_PADDING on each side of the header's e().
        d(headerItem.e() + INNER_PADDING * 2)

        showLikeIcon = data?.getScrollingStyle() != null

        // If getDanmaModel() is null, null != 0 is true, so the count still shows whenever the
        // fixed channel exists.
        showLikeNum = data?.getFixedChannel() != null && (data?.getDanmaModel()?.likeCount != 0)

        showTag = data?.getAdvancedStyle() != null

        showBadge = data?.getFixedStyle() != null

        // Starts from the header's d() plus 10dp on each side, then each shown item adds its own
        // d() and gap; at 1px per dp, header 100, icon 16 and count 30 give 120, then 140, then
        // 172.
        c(headerItem.d() + VERTICAL_PADDING * 2)

        if (showLikeIcon) {
            c(d() + likeIconItem.d() + ICON_GAP)
        }
        if (showLikeNum) {
            c(d() + likeCountItem.d() + NUM_GAP)
        }
        if (showTag) {
            c(d() + tagItem.d() + GAP_AFTER_LIKE)
        }
        if (showBadge) {
            c(d() + badgeItem.d() + GAP_AFTER_SUB)
        }

        layoutItems()

        Logger.d(tag, "measure: howLikeIcon: $showLikeIcon, showLikeNum: $showLikeNum")
    }

    private fun layoutItems() {
        // The header sits VERTICAL_PADDING in from b() and is centred on the other axis by half
        // the difference of the e() values.
        headerItem.a(b() + VERTICAL_PADDING)

        headerItem.b(c() + (e() - headerItem.e()) / 2)
        if (isRtl) {
            // When isRtl is set this overrides the position above, moving the header by
            // -Float.MAX_VALUE.
            headerItem.a(-(Float.MAX_VALUE))
        }

        if (showLikeIcon) {
            // Each optional item starts at the end (b() + d()) of the previous shown item plus its
            // own gap.
            likeIconItem.a(headerItem.b() + headerItem.d() + ICON_GAP)

            likeIconItem.b(c() + (e() - likeIconItem.e()) / 2)
        }

        if (showLikeNum) {
            likeCountItem.a((if (showLikeIcon) likeIconItem.b() + likeIconItem.d() else headerItem.b() + headerItem.d()) + NUM_GAP)
            // Unlike the other items, the count copies the header's c() instead of being centred.
            likeCountItem.b(headerItem.c())
        }

        if (showTag) {
            // When the count is hidden the tag chains off the like icon's end, whether or not the
            // icon shows.
            tagItem.a((if(showLikeNum) likeCountItem.b() + likeCountItem.d() else likeIconItem.b() + likeIconItem.d()) + GAP_AFTER_LIKE)
            tagItem.b(c() + (e() - tagItem.e()) / 2)
        }

        if (showBadge) {
            badgeItem.a((if (showTag) tagItem.b() + tagItem.d() else if(showLikeNum) likeCountItem.b() + likeCountItem.d() else likeIconItem.b() + likeIconItem.d()) + GAP_AFTER_SUB)
            badgeItem.b(c() + (e() - badgeItem.e()) / 2)
        }
    }

    override fun a(canvas: Canvas, config: d_2) {
        // The background is drawn when paused or when the like icon shows; bounds are recomputed
        // here on every draw.
        if (data?.isPaused() == true || showLikeIcon) {
            val left = b() - if (isRtl) Float.MAX_VALUE else 0f
            val top = c() - if (isRtl) Float.MAX_VALUE else 0f
            bounds.set(left, top, d() + left, e() + top)
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#66000000")
            // Alpha is the smaller of 51 and config.b().a(), so 255 gives 51; setting alpha
            // replaces the alpha part of the parsed color.
            paint.alpha = min(51, config.b().a())
            canvas.drawRoundRect(bounds, e().toFloat(), e().toFloat(), paint)
        }
        // Being paused also takes the branch above, so bounds is always fresh when the outline
        // uses it.
        if (data?.isPaused() == true) {
            paint.strokeWidth = STROKE_WIDTH.toFloat()
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#FFBF1C")
            paint.alpha = config.b().a()
            canvas.drawRoundRect(bounds, e().toFloat(), e().toFloat(), paint)
        }
        headerItem.a(canvas, config)
        if (showLikeIcon) {
            likeIconItem.a(canvas, config)
        }
        if (showLikeNum) {
            likeCountItem.a(canvas, config)
        }
        if (showTag) {
            tagItem.a(canvas, config)
        }
        if (showBadge) {
            badgeItem.a(canvas, config)
        }
    }

    /**
     * Shared by every draw call; each use sets style, color and alpha again before drawing.
     */
    private val paint = Paint()
    private val bounds = RectF()

    private fun initPaint() {
        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Forwards k() to the base class and then to all five children.
     */
    override fun k() {
        super.k()
        headerItem.k()
        likeIconItem.k()
        likeCountItem.k()
        tagItem.k()
        badgeItem.k()
    }

    companion object {

        /**
         * Pixel sizes are computed once from dp and sp values when the companion is initialised.
         */
        private val STROKE_WIDTH = 1.dpToPx()
        private val INNER_PADDING = 2.dpToPx()
        val VERTICAL_PADDING = 10.dpToPx()
        val ICON_GAP = 4.dpToPx()
        val NUM_GAP = 2.dpToPx()

        val ICON_SIZE = 16.dpToPx()

        val GAP_AFTER_LIKE = 10.dpToPx()
        val GAP_AFTER_SUB = 10.dpToPx()

        val TEXT_SIZE = 14.spToPx()
    }
}
