package com.ixigua.common.meteor.c.b.b;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixigua.common.meteor.a.d_2;

/** Stand-in for the barrage library: draws a text ({@link a_2}) with its stroke. */
public class b_2 extends com.ixigua.common.meteor.c.b.a_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a_2 text;

    public void a(a_2 text) {
        this.text = text;
    }

    @Override
    public void a(d_2 config) {
        if (text == null) {
            return;
        }
        paint.setTextSize(text.i());
        c(paint.measureText(text.h()));
        d(text.i());
    }

    @Override
    public void a(Canvas canvas, d_2 config) {
        if (text == null) {
            return;
        }
        paint.setTextSize(text.i());
        float baseline = c() + e() - paint.descent();
        if (text.l() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(text.l());
            paint.setColor(text.k());
            paint.setAlpha(config.b().a());
            canvas.drawText(text.h(), b(), baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(text.j());
        paint.setAlpha(config.b().a());
        canvas.drawText(text.h(), b(), baseline, paint);
    }

    @Override
    public void k() {
        super.k();
        text = null;
    }
}
