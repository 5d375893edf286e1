package com.ixigua.common.meteor.c.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ixigua.common.meteor.a.d_2;

/** Stand-in for the barrage library: draws an icon ({@link a_2}) at its size. */
public class b_2 extends com.ixigua.common.meteor.c.b.a_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private a_2 icon;
    private int iconWidth;
    private int iconHeight;

    public void a(a_2 icon) {
        this.icon = icon;
    }

    /** Icon width, px. */
    public void c(int width) {
        iconWidth = width;
    }

    /** Icon height, px. */
    public void d(int height) {
        iconHeight = height;
    }

    @Override
    public void a(d_2 config) {
        c((float) iconWidth);
        d((float) iconHeight);
    }

    @Override
    public void a(Canvas canvas, d_2 config) {
        if (icon == null || icon.b() == null) {
            return;
        }
        rect.set(b(), c(), b() + d(), c() + e());
        paint.setAlpha(config.b().a());
        canvas.drawBitmap(icon.b(), null, rect, paint);
    }

    @Override
    public void k() {
        super.k();
        icon = null;
    }
}
