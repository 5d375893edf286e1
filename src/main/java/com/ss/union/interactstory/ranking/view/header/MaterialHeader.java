/*
 * Draws a pull-to-refresh header for the SmartRefreshLayout library: a circular spinner view that
 * slides down and fades in as the user drags, with an optional filled Bezier wave behind it. The
 * refresh layout drives it through callbacks. onStateChanged resets the circle when a pull begins,
 * and onMoving maps the drag offset to the wave shape and to the arrow's trim, rotation,
 * translation and alpha. onStartAnimator spins the drawable, and onFinish stops it and shrinks the
 * circle. mState and isFinished carry state between these callbacks.
 */
package com.ss.union.interactstory.ranking.view.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ranking.view.header.material.MaterialProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Wave geometry in pixels, set by onMoving and, in edit mode, by onInitialized. mWaveBottom is
     * the drag offset capped at the header height; mWaveHeight is the overshoot beyond it.
     */
    public int mWaveHeight;
    public int mWaveBottom;
    /**
     * True from onFinish until the next PullDownToRefresh; while it is set, onMoving calls with a
     * false first flag leave the spinner and circle untouched.
     */
    public boolean isFinished;
    public Paint mPaint;
    public Path mPath;
    public boolean mShowBezierWave = false;
    public MaterialProgressDrawable mProgressDrawable;
    public ImageView mCircleView;
    /**
     * Last state from onStateChanged; onMoving ignores all movement while it is Refreshing.
     */
    public RefreshState mState;
    public boolean mEnableCircle = true;
    /**
     * Side of the square circle view in pixels: 40dp scaled by screen density, for example 120 at
     * density 3.
     */
    public int mCircleDiameter;

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mSpinnerStyle = SpinnerStyle.FixedFront;
        this.setMinimumHeight(com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(100.0F));
        this.mProgressDrawable = new MaterialProgressDrawable(this);
        this.mProgressDrawable.setBackgroundColor(-328966);
        this.mProgressDrawable.setAlpha(255);
        this.mProgressDrawable.setColorSchemeColors(-16737844, -48060, -10053376, -5609780, -30720);
        this.mCircleView = new CircleImageView(context, -328966);
        this.mCircleView.setImageDrawable(this.mProgressDrawable);
        // The circle starts transparent; onMoving fades it in as the drag grows.
        this.mCircleView.setAlpha(0.0F);
        this.addView(this.mCircleView);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        this.mCircleDiameter = (int)(40.0F * metrics.density);
        this.mPath = new Path();
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.FILL);
        // Attribute indexes: 4 turns the wave on, 1 is the circle flag, 0 the wave color, 3 an
        // optional shadow radius and 2 its color, black by default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        this.mShowBezierWave = ta.getBoolean(4, this.mShowBezierWave);
        this.mEnableCircle = ta.getBoolean(1, this.mEnableCircle);
        this.mPaint.setColor(ta.getColor(0, -15614977));
        if (ta.hasValue(3)) {
            int elevation = ta.getDimensionPixelOffset(3, 0);
            int color = ta.getColor(2, Color.BLACK);
            this.mPaint.setShadowLayer((float)elevation, 0.0F, 0.0F, color);
            // On many Android versions a paint shadow layer on a path is drawn only in software
            // rendering, so the view switches to a software layer whenever a shadow is configured.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        ta.recycle();
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // Without the wave, the header passes false to the kernel's default content translation
        // request for itself.
        if (!this.mShowBezierWave) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        // Layout preview has no drag, so the wave is drawn half the header height deep, and
        // onLayout uses that depth as the circle's centre.
        if (this.isInEditMode()) {
            this.mWaveHeight = this.mWaveBottom = height / 2;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        this.mProgressDrawable.stop();
        // The shrink animation leaves the circle at scale zero; onStateChanged restores scale 1
        // when the next pull begins.
        this.mCircleView.animate().scaleX(0.0F).scaleY(0.0F);
        this.isFinished = true;
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout header, RefreshState oldState, RefreshState newState) {
        this.mState = newState;
        // Only PullDownToRefresh needs work: it shows the circle again at its resting position and
        // full size after a previous finish.
        switch(newState) {
            case PullDownToRefresh:
                this.isFinished = false;
                this.mCircleView.setVisibility(View.VISIBLE);
                this.mCircleView.setTranslationY(0.0F);
                this.mCircleView.setScaleX(1.0F);
                this.mCircleView.setScaleY(1.0F);
            default:
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        this.mProgressDrawable.start();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path runs from the top-left corner down to mWaveBottom, curves across to the right
        // edge and goes back up; filling closes it along the top. The control point sits at
        // mWaveBottom + 1.9 * mWaveHeight, so the curve's midpoint reaches mWaveBottom + 0.95 *
        // mWaveHeight. With offset 300 and header 200 that is 200 + 95 = 295, close to the finger.
        if (this.mShowBezierWave) {
            this.mPath.reset();
            this.mPath.lineTo(0.0F, (float)this.mWaveBottom);
            this.mPath.quadTo((float)this.getMeasuredWidth() / 2.0F, (float)this.mWaveBottom + (float)this.mWaveHeight * 1.9F, (float)this.getMeasuredWidth(), (float)this.mWaveBottom);
            this.mPath.lineTo((float)this.getMeasuredWidth(), 0.0F);
            canvas.drawPath(this.mPath, this.mPaint);
        }

        // Children are drawn after the wave, so the circle appears on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean isContentLayout, int left, int top, int right, int bottom) {
        if (this.getChildCount() == 0) {
            return;
        }

        View circleView = this.mCircleView;
        int cWidth = this.getMeasuredWidth();
        int ccWidth = circleView.getMeasuredWidth();
        int ccHeight = circleView.getMeasuredHeight();
        // Outside edit mode the circle is laid out just above the header's top edge, centred
        // horizontally, and only onMoving's translationY brings it into view. In edit mode, once
        // onInitialized has set a wave depth, the circle is centred on that depth and shown with a
        // full arrow as a static preview.
        if (this.isInEditMode() && this.mWaveBottom > 0) {
            int top1 = this.mWaveBottom - ccHeight / 2;
            circleView.layout(cWidth / 2 - ccWidth / 2, top1, cWidth / 2 + ccWidth / 2, top1 + ccHeight);
            this.mProgressDrawable.showArrow(true);
            this.mProgressDrawable.setStartEndTrim(0.0F, 0.8F);
            this.mProgressDrawable.setArrowScale(1.0F);
            circleView.setAlpha(1.0F);
            circleView.setVisibility(View.VISIBLE);
        } else {
            circleView.layout(cWidth / 2 - ccWidth / 2, -ccHeight, cWidth / 2 + ccWidth / 2, 0);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken as they are whatever the mode, so the header fills what the refresh
        // layout offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(widthSize, heightSize);
        // The circle is always measured at exactly mCircleDiameter.
        this.mCircleView.measure(MeasureSpec.makeMeasureSpec(this.mCircleDiameter, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.mCircleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    public void onMoving(boolean colorful, float percent, int offset, int headHeight, int maxDragHeight) {
        // During Refreshing the spinner animates on its own and drag updates are ignored.
        if (this.mState == RefreshState.Refreshing) {
            return;
        }

        if (this.mShowBezierWave) {
            // Example with header 200: offset 150 gives bottom 150 and height 0; offset 260 gives
            // bottom 200 and height 60.
            this.mWaveBottom = Math.min(offset, headHeight);
            this.mWaveHeight = Math.max(0, offset - headHeight);
            this.postInvalidate();
        }

        // When the first flag is false and the spinner is already running or the refresh has
        // finished, the arrow, translation and alpha stay as they are; only the wave above follows
        // the offset.
        if (!colorful && (this.mProgressDrawable.isRunning() || this.isFinished)) {
            return;
        }

        if (this.mState != RefreshState.Refreshing) {
            // Example with header 200. At offset 100: dragPercent is 0.5, there is no tension, and
            // strokeStart is (0.5-0.4)*5/3 ≈ 0.167, giving an arc end of about 0.133, arrow scale
            // 0.167 and rotation about -0.092. At offset 300: dragPercent caps at 1, and
            // extraOffset 100 gives tension input 0.5 and tensionPercent (0.125-0.0156)*2 ≈ 0.219.
            // strokeStart is then 1, giving arc end 0.8, arrow scale 1 and rotation about 0.294.
            float originalDragPercent = (float) offset * 1.0F / (float) headHeight;
            float dragPercent = Math.min(1.0F, Math.abs(originalDragPercent));
            float extraOffset = (float)(Math.abs(offset) - (float) headHeight);
            float slingshotDist = (float) headHeight;
            // Overshoot beyond the header counts up to twice its height, so the tension input
            // stays within 0..2 and tensionPercent within 0..0.5.
            float tensionSlingshotPercent = Math.max(0.0F, Math.min(extraOffset, slingshotDist * 2.0F) / (float) headHeight);
            float tensionPercent = (float)((double)(tensionSlingshotPercent / 4.0F) - Math.pow((double)(tensionSlingshotPercent / 4.0F), 2.0D)) * 2.0F;
            float strokeStart = (float) Math.max((double)dragPercent - 0.4D, 0.0D) * 5.0F / 3.0F;
            this.mProgressDrawable.showArrow(true);
            this.mProgressDrawable.setStartEndTrim(0.0F, Math.min(0.8F, strokeStart * 0.8F));
            this.mProgressDrawable.setArrowScale(Math.min(1.0F, strokeStart));
            this.mProgressDrawable.setProgressRotation((-0.25F + strokeStart * 0.4F + tensionPercent * 2.0F) * 0.5F);
        }

        // The circle, laid out above the top edge, follows the finger until half the offset plus
        // half the diameter becomes the smaller value. With diameter 80 and offset 100 it moves 90
        // pixels down, so its bottom sits 90 pixels below the top.
        this.mCircleView.setTranslationY(Math.min((float)offset, (float)offset / 2.0F + this.mCircleDiameter / 2.0F));
        // The circle is fully opaque once the offset reaches a quarter of the diameter; with
        // diameter 80, offset 10 gives alpha 0.5.
        this.mCircleView.setAlpha(Math.min(1.0F, (float)offset * 4.0F / (float) this.mCircleDiameter));

    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the first color is used, for the wave paint; an empty array leaves the paint
        // unchanged.
        if (colors.length > 0) {
            this.mPaint.setColor(colors[0]);
        }

    }
}
