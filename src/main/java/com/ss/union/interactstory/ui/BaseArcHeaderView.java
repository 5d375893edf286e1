/*
 * Draws a shape that fills the view, bounded below by a quadratic curve, and paints it with a
 * Shader that a subclass supplies. The constructor reads arc height and direction from styled
 * attributes, then hands the same TypedArray to initFromAttributes before recycling it. onDraw
 * rebuilds the path on every draw and asks getShader only when no shader is cached, and
 * onSizeChanged drops the cache so the shader is rebuilt at the new size.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.union.interactstory.R;

/**
 * 抽象的自定义圆角背景View定义
 */
public abstract class BaseArcHeaderView extends View {

    /**
     * 圆角高度
     */
    private int arcHeight;
    /**
     * 方向，只支持0 向下，1向上
     */
    private int direction;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path path = new Path();
    private Shader shader;

    public BaseArcHeaderView(Context context) {
        this(context, null);
    }

    public BaseArcHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseArcHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseArcHeaderView, defStyleAttr, 0);
        arcHeight = array.getDimensionPixelSize(3, 0);
        direction = array.getInt(1, 0);
        // The super constructor runs before the subclass's field initializers, so a subclass field
        // given an initializer would overwrite whatever this hook stores in it.
        initFromAttributes(context, array);
        // recycle has to come after the hook, because a recycled TypedArray can no longer be read.
        array.recycle();
    }

    protected abstract void initFromAttributes(Context context, TypedArray array);

    private void updatePath() {
        int w = getWidth();
        int h = getHeight();

        path.reset();
        path.moveTo(0, 0);

        switch (direction) {
            case 0:
                // The curve's midpoint lies at (start + 2·control + end)/4. With h=200 and
                // arcHeight=20, the sides end at 180 and the control point is at 220, so the
                // bottom bulges down to exactly 200, the view's bottom edge.
                path.lineTo(0, h - arcHeight);
                path.quadTo(w / 2f, h + arcHeight, w, h - arcHeight);
                path.lineTo(w, 0);
                break;
            case 1:
                // Here the sides reach h and the control point is at h − 2·arcHeight, so the
                // middle rises to h − arcHeight. With h=200 and arcHeight=20 it rises to 180.
                path.lineTo(0, h);
                path.quadTo(w / 2f, h - arcHeight * 2, w, h);
                path.lineTo(w, 0);
                break;
        }

        // For any direction other than 0 or 1, no case matches and the path holds only the start
        // point, so nothing is filled.
        path.close();
    }

    protected final void resetShader() {
        shader = null;
    }

    public int getArcHeight() {
        return arcHeight;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * 返回个BItmap或者颜色都可以
     */
    public abstract Shader getShader();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updatePath();
        if (shader == null) {
            shader = getShader();
        }
        // The shader is set on every draw, so a shader replaced through resetShader takes effect
        // on the next frame.
        paint.setShader(shader);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetShader();
        // Clearing the shader here matters because subclasses may size their shader to the view,
        // as PictureArcHeaderView does.
        postInvalidate();
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        postInvalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        postInvalidate();
    }
}
