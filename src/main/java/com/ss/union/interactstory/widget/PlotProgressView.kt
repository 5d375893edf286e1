/*
 * Draws a horizontal progress bar with milestone markers: a track line, a filled segment
 * proportional to progress over maxProgress, a drawable at each milestone chosen by whether
 * progress has reached it, and a row of labels beneath. Styling is read from XML attributes in the
 * constructor, and setters on the styling fields push changes into the shared Paint objects and
 * invalidate. onMeasure sizes the height from the same drawable, bar and text metrics that onDraw
 * uses to place things, so the two must change together.
 */
package com.ss.union.interactstory.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ss.union.interactstory.R
import com.ss.union.widget.util.dpToPx
import com.ss.union.widget.util.spToPx
import kotlin.math.abs

class PlotProgressView : View {

    private var startX = 0f
    private var endX = 0f
    private var realWidth = 0
    private var progressBarCenterY = 0f
    private val progressPaint: Paint
    /**
     * Clamped only from above: values over maxProgress become maxProgress, while negative values
     * are kept and then draw no filled segment.
     */
    var progress = 56
        set(value) {
            field = Math.min(value, maxProgress)
            invalidate()
        }
    /**
     * Stroke width of both the track and the filled segment; the setter keeps progressPaint in
     * step, and the initial value reaches the paint through the init block.
     */
    private var progressBarHeight = dpToPx(3)
        set(value) {
            field = value
            progressPaint.strokeWidth = value.toFloat()
            invalidate()

        }

    private var progressColor = Color.RED
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    private var trackColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    private var drawableHeight = dpToPx(25)
    private var drawableWidth = dpToPx(25)
    private var textMarginTop = dpToPx(6)

    private var maxProgress = 100
        set(value) {
            field = value
            addMilestone(value)
            invalidate()

        }

    /**
     * Progress values where markers and percent labels are drawn; it starts holding only
     * maxProgress's initial value, 100.
     */
    private val milestones = hashSetOf<Int>(maxProgress)

    private var progressDesc = "默认文案"
    private var progressDescColor = Color.DKGRAY
    private var progressDescSize = spToPx(12)
        set(value) {
            field = value
            textPaint.textSize = value
            invalidate()

        }

    private val textPaint: Paint
    private var drawableReached: Drawable? = null
    private var drawableNotReached: Drawable? = null

    /**
     * Only values below the current maxProgress are kept, and the set ignores duplicates, so
     * adding 50 twice draws one marker.
     */
    private fun addMilestone(vararg value: Int) {
        if (value.isEmpty()) return
        milestones.addAll(value.filter { it < maxProgress })
        invalidate()
    }

    /**
     * Runs before the secondary constructor body, so both paints exist when the attribute
     * assignments there go through setters that touch them.
     */
    init {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            color = progressColor
            strokeWidth = progressBarHeight.toFloat()
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.CYAN
            textSize = spToPx(12)
        }

    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Each assignment goes through the property setter, which also invalidates; when attrs is
        // null the field defaults stay, including 25dp drawables rather than the 20dp fallback
        // here.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlotProgressView)

            progressBarHeight = typedArray.getDimensionPixelSize(
                R.styleable.PlotProgressView_progressBarHeight,
                dpToPx(3)
            )

            progressColor = typedArray.getColor(
                R.styleable.PlotProgressView_progressColor,
                Color.RED
            )

            trackColor = typedArray.getColor(
                R.styleable.PlotProgressView_trackColor,
                Color.LTGRAY
            )

            drawableHeight = typedArray.getDimensionPixelSize(
                R.styleable.PlotProgressView_drawableHeight,
                dpToPx(20)
            )

            drawableWidth = typedArray.getDimensionPixelSize(
                R.styleable.PlotProgressView_drawableWidth,
                dpToPx(20)
            )

            textMarginTop = typedArray.getDimensionPixelSize(
                R.styleable.PlotProgressView_textMarginTop,
                dpToPx(6)
            )

            progressDesc = typedArray.getString(R.styleable.PlotProgressView_progressDescText) ?: ""

            progressDescColor = typedArray.getColor(
                R.styleable.PlotProgressView_progressDescTextColor,
                Color.CYAN
            )

            progressDescSize = typedArray.getDimensionPixelSize(
                R.styleable.PlotProgressView_progressDescTextSize,
                spToPx(12).toInt()
            ).toFloat()

            drawableReached =
                typedArray.getDrawable(R.styleable.PlotProgressView_drawableOnProgressReached)
            drawableNotReached =
                typedArray.getDrawable(R.styleable.PlotProgressView_drawableOnProgressNotReached)

            // Read last, so the setter's clamp compares against maxProgress, which no attribute
            // changes.
            progress = typedArray.getInt(R.styleable.PlotProgressView_progress, 0)

            typedArray.recycle()
        }
        // Added whether or not attrs exist, giving markers at 50, 75 and 100 with the default
        // maxProgress.
        addMilestone(50, 75)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Without an exact height, fit the bar or the drawables plus one line of text
        val heightSpec = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            val textHeight = textPaint.run {
                fontMetrics.bottom - fontMetrics.top
            }
            // Example: padding 0, drawableHeight 50px, bar 6px, textMarginTop 12px and a 40px font
            // extent give 50 + 12 + 40 = 102px.
            MeasureSpec.makeMeasureSpec(
                (paddingTop + paddingBottom + Math.max(drawableHeight, progressBarHeight) + textMarginTop + textHeight).toInt(),
                MeasureSpec.EXACTLY
            )
        } else {
            heightMeasureSpec
        }
        setMeasuredDimension(widthMeasureSpec, heightSpec)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        // A milestone at 0 shifts the bar right by half a drawable; the right edge always keeps
        // half a drawable width free. Example: width 1000, padding 20 each, drawableWidth 50, no 0
        // milestone gives startX 20, realWidth 935, endX 955.
        startX = paddingLeft.toFloat() + if (milestones.contains(0)) drawableWidth / 2 else 0
        realWidth = width - paddingLeft - paddingRight - if (milestones.contains(0)) drawableWidth else drawableWidth / 2
        endX = startX + realWidth
        progressBarCenterY = paddingTop + Math.max(progressBarHeight, drawableHeight) / 2f
        // progressPaint is shared: it draws the track in trackColor first, then switches to
        // progressColor for the fill drawn on top.
        progressPaint.color = trackColor
        var textTop = 0f
        canvas.drawLine(startX, progressBarCenterY, endX, progressBarCenterY, progressPaint)
        if (progress > 0) {
            // Example: realWidth 935, progress 56, maxProgress 100 gives a 523.6px fill from
            // startX.
            val progressLength = realWidth.toFloat() * (progress.toFloat() / maxProgress)
            progressPaint.color = progressColor
            canvas.drawLine(startX, progressBarCenterY, startX + progressLength, progressBarCenterY, progressPaint)
        }
        textPaint.color = progressColor

        milestones.forEach {
            val milestoneX = startX + it.toFloat() / maxProgress * realWidth
            drawableBounds.set((milestoneX - drawableWidth / 2).toInt(), (progressBarCenterY - drawableHeight / 2).toInt(), (drawableWidth / 2 + milestoneX).toInt(), (progressBarCenterY + drawableHeight / 2).toInt())
            // A milestone counts as reached once progress equals it; a null drawable draws
            // nothing.
            if (progress >= it) {
                drawableReached?.bounds = drawableBounds
                drawableReached?.draw(canvas)
            } else {
                drawableNotReached?.bounds = drawableBounds
                drawableNotReached?.draw(canvas)
            }

            val milestoneText = "${it}%"
            textPaint.getTextBounds(milestoneText, 0, milestoneText.length, textRect)
            val textLeft = milestoneX - textRect.width() / 2
            // 0 means the baseline is not yet computed; it is the same for every label: below the
            // drawable, then the margin, then the font's ascent so glyph tops sit at the margin.
            if (textTop == 0f) {
                textTop = progressBarCenterY + drawableHeight / 2 + textMarginTop + abs(textPaint.fontMetrics.top)
            }
            canvas.drawText(milestoneText, textLeft, textTop, textPaint)
        }
        // The description and current percentage share the labels' baseline from the bar's left
        // end, the percentage following the measured description width.
        textPaint.color = progressDescColor
        canvas.drawText(progressDesc, startX, textTop, textPaint)
        val progressTextLeft = textPaint.measureText(progressDesc)
        textPaint.color = progressColor
        canvas.drawText("$progress%", startX + progressTextLeft, textTop, textPaint)
    }

    /**
     * Reused on every draw instead of allocating Rects inside onDraw.
     */
    private val drawableBounds = Rect()
    private val textRect = Rect()

}

private const val TAG = "PlotProgressView"
