/*
 * Dims the whole view except one rectangular hole, swallows touches outside a separate click
 * rectangle, and positions a guide icon and an arrow indicator from the inflated layout.
 * setClipView takes the hole from another view's window position and size, and paints that view
 * with the same dim color; dismiss removes that paint before calling invisible. The image
 * placements run in posted tasks so that measured widths and heights are used.
 */
package com.ss.union.interactstory.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bd.ad.v.game.center.common.R
import com.ss.union.interactstory.invisible
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.show
import kotlin.math.roundToInt

private const val TAG = "WithdrawRewardGuideMask"

/**
 * 提现步骤引导View
 * - 展示提现步骤引导图标
 * - 覆盖指定区域并点击穿透
 * - 指定镂空矩形区域和点击区
 */
class WithdrawRewardGuideMaskView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : RelativeLayout(context, attr) {

    // region mask view
    private var clipView: View? = null
    private var dimColor = Color.parseColor("#99000000")
    private val clipArea = Rect()
    /**
     * Only touches inside this rectangle reach the default touch handling; it starts empty, so
     * until setWithdrawButtonRange runs every touch is consumed.
     */
    private val clickArea = Rect()
    private lateinit var ivGuideImage : ImageView
    private lateinit var ivButtonIndicator : ImageView

    init {
        // ViewGroups skip onDraw by default; without this the dim layer would never be drawn.
        setWillNotDraw(false)
        context.layoutInflater().inflate(R.layout.view_draw_reward_guide_mask, this)
        ivGuideImage = findViewById(R.id.iv_guide_icon)!!
        ivButtonIndicator =findViewById(R.id.iv_withdraw_btn_indicator)!!
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(clipArea)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipRect(clipArea, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(dimColor)
        // Restoring drops the clip, so drawing after onDraw, such as the child views, is not cut
        // out around the hole.
        canvas.restore()
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventInClickArea = clickArea.contains(event.x.roundToInt(), event.y.roundToInt())
        Log.d(TAG, "eventInClickArea?$eventInClickArea,onTouchEvent: x=${event.x},y=${event.y},clickArea=$clickArea")
        // Inside the area the result comes from View.onTouchEvent, which for a non-clickable view
        // returns false, so the touch is left unconsumed; outside it, returning true swallows the
        // touch.
        if (eventInClickArea) {
            return super.onTouchEvent(event)
        }
        return true
    }
    // endregion


    fun setClipView(view: View) {
        clipView = view
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        setClipArea(left, top, right, bottom)
        view.setBackgroundColor(dimColor)
    }

    private fun setClipArea(left: Int, top: Int, right: Int, bottom: Int) {
        clipArea.set(left, top, right, bottom)
        invalidate()
    }

    /**
     * 指定提现按钮位置
     */
    fun setWithdrawButtonRange(left: Int, top: Int, right: Int, bottom: Int){
        setClickArea(left, top, right, bottom)
        // 步骤指示箭头指向提现按钮
        ivButtonIndicator.post {    // posted：确保布局完成
            // Example: a click area of (100, 200, 300, 260) and a 40 by 40 arrow give x = 200 - 20
            // = 180 and y = 230 - 20 = 210, centering the arrow on the button.
            ivButtonIndicator.x = (clickArea.centerX() - ivButtonIndicator.width /2).toFloat()
            ivButtonIndicator.y = (clickArea.centerY() - ivButtonIndicator.height /2).toFloat()
            ivButtonIndicator.show()
        }
    }

    /**
     * 指定可点击交互区。
     */
    private fun setClickArea(left: Int, top: Int, right: Int, bottom: Int) {
        clickArea.set(left, top, right, bottom)
    }

    /**
     * 指定引导图标的x,y轴坐标（将引导图标底部对齐x,y理想位置）
     */
    fun setGuideIconLocation(x: Int, y: Int){
        ivGuideImage.post {
            ivGuideImage.x = (x - ivGuideImage.width / 2).toFloat()
            ivGuideImage.y = (y - ivGuideImage.height).toFloat()
            ivGuideImage.show()
        }
    }

    fun dismiss(){
        clearClipView()
        invisible()
    }

    private fun clearClipView(){
        val view = clipView ?: return
        view.setBackgroundColor(0)
        clipView = null
    }
}
