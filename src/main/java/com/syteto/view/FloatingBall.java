/*
 * A plain View that paints a yellow filled circle with the black label 返回 centred on it. Every
 * constructor builds the paints through initPaints, and draw uses them.
 */
package com.syteto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class FloatingBall extends View {
    public Paint fillPaint;
    public TextPaint textPaint;

    public FloatingBall(Context context) {
        super(context);
        initPaints();
    }

    public FloatingBall(Context context, AttributeSet attr) {
        super(context, attr);
        initPaints();
    }

    public FloatingBall(Context context, AttributeSet attr, int defTheme) {
        super(context, attr, defTheme);
        initPaints();
    }

    public final void initPaints() {
        Context context = getContext();
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#ffe100"));
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The 16sp size is converted with the display's scaledDensity, so it follows the user's
        // font scale.
        textPaint.setTextSize((int) spToPx(context, 16f));

    }



    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int x = getWidth();
        int y = getHeight();
        // The radius is half the width, so the circle fits a square view; e.g. a view 90 px wide
        // gives radius 45 centred at (45, height/2).
        int radius = x >> 1;
        canvas.drawCircle(radius, y >> 1, radius, fillPaint);
        // The text baseline sits at 60% of the width, just below the centre of a square view.
        canvas.drawText("返回", radius, (float)(x * 0.6), textPaint);
    }

    public final int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 16sp at scale 2.8 gives
        // 44.8, plus 0.5 is 45.3, so 45.
        return (int) (sp * scale + 0.5f);
    }
}
