/*
 * Clips later drawing to a rounded rectangle by opening two canvas layers. The first layer holds
 * an opaque black rounded rectangle, and the second is composited onto it with SRC_IN, so content
 * drawn into it survives only inside that shape. setSize must run before draw, and the caller must
 * restore both layers after drawing for the clipped result to appear.
 */
package com.ss.union.widget.round;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 圆角帮助类
 */
public class RoundCornerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so until setSize runs, the layers cover no area.
     */
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels, used for both x and y; zero gives square corners.
     */
    private float radius;

    private final Paint xferPaint;
    private final Paint fillPaint;

    public RoundCornerHelper() {
        xferPaint = new Paint();
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Only alpha matters to SRC_IN, so full opacity keeps the clipped content's own colours
        // inside the corners.
        fillPaint.setColor(0xff000000);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSize(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 12551).isSupported) {
            return;
        }
        rect.set(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12550).isSupported) {
            return;
        }
        // 保存图层
        canvas.saveLayer(rect, fillPaint, Canvas.ALL_SAVE_FLAG);
        // 绘制圆角矩形
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // 以 SRC_IN 模式再保存一层，之后绘制的内容只保留在圆角矩形内
        canvas.saveLayer(rect, xferPaint, Canvas.ALL_SAVE_FLAG);
    }
}
