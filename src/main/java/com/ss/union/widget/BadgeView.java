/*
 * Draws a badge, either a plain dot or a capsule holding a count capped at "99+". Sizes and colors
 * come from XML attributes with dp defaults. init builds the fill and text paints once, and each
 * setter updates its field or paint before asking for re-layout and redraw. onMeasure forces an
 * exact size from the radius and text width, and onDraw fills the measured bounds with a fully
 * rounded rectangle and centers the text in it.
 */
package com.ss.union.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.union.widget.util.ViewUtils;

public class BadgeView extends View {
    private int badgeColor = 0xFFFFBF1C; // 默认颜色
    private int badgeNumberColor = 0xFF333333;
    /**
     * Count shown outside dot mode; values above 99 render as "99+".
     */
    private int number;
    private boolean showAsDot;
    private float badgeNumberSize;
    private int badgeRadius;
    private int badgeDotRadius;
    /**
     * Cached formatted count, rebuilt whenever number changes, so measuring and drawing never
     * reformat it.
     */
    private String text;
    private Paint paint; // 绘制背景的 Paint
    private TextPaint textPaint;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read only when attrs is non-null. The zero checks below then supply the dp
     * defaults, both for the code-only constructor and for attributes set to 0.
     */
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
            showAsDot = a.getBoolean(R.styleable.BadgeView_showAsDot, false);
            badgeColor = a.getColor(R.styleable.BadgeView_badgeColor, 0xFFFFBF1C);
            badgeNumberColor = a.getColor(R.styleable.BadgeView_badgeNumberColor, 0xFF333333);
            badgeNumberSize = a.getDimensionPixelSize(R.styleable.BadgeView_badgeNumberSize, ViewUtils.dpToPx(12));
            badgeRadius = a.getDimensionPixelSize(R.styleable.BadgeView_badgeRadius, ViewUtils.dpToPx(8));
            badgeDotRadius = a.getDimensionPixelSize(R.styleable.BadgeView_badgeDotRadius, ViewUtils.dpToPx(3));
            number = a.getInteger(R.styleable.BadgeView_badgeNumber, 0);
            a.recycle();
        }

        if (badgeNumberSize == 0) {
            badgeNumberSize = ViewUtils.dpToPx(12);
        }

        if (badgeRadius == 0) {
            badgeRadius = ViewUtils.dpToPx(8);
        }

        if (badgeDotRadius == 0) {
            badgeDotRadius = ViewUtils.dpToPx(3);
        }
        // Must run after number is read, because measuring and drawing use this cached text.
        text = formatNumber();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(badgeColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(badgeNumberColor);
        textPaint.setTextSize(badgeNumberSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;
        // The parent's specs are ignored. A dot is a square with sides of twice badgeDotRadius, so
        // a 6 px radius gives a 12 by 12 px view.
        if (showAsDot) {
            widthSize = MeasureSpec.makeMeasureSpec(badgeDotRadius * 2, MeasureSpec.EXACTLY);
            heightSize = MeasureSpec.makeMeasureSpec(badgeDotRadius * 2, MeasureSpec.EXACTLY);
        } else {
            float height = badgeRadius * 2;
            float width = height;
            // One character fits in the circle. Longer text widens the view to the text width plus
            // 8 dp, but never below the height. For example, radius 24 px gives height 48; if
            // "99+" measures 50 px and 8 dp is 24 px, the width is 74.
            if (text != null && text.length() > 1) {
                float textWidth = textPaint.measureText(text);
                width = Math.max(height, textWidth + ViewUtils.dpToPx(8));
            }
            widthSize = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
            heightSize = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        }
        // Both specs are EXACTLY, so the measured size equals the computed badge size regardless
        // of the parent.
        super.onMeasure(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        // 绘制背景
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);

        if (!showAsDot) {
            if (text != null && text.length() > 0) {
                // 绘制文字
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Ascent is negative, so this baseline centers the glyph box vertically. For
                // example, height 48, ascent -28 and descent 8 give y = 34, putting the box's
                // middle at 24.
                int y = (int) ((height - fontMetrics.ascent - fontMetrics.descent) / 2);
                canvas.drawText(text, width / 2, y, textPaint);
            }
        }
    }

    private String formatNumber() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    /**
     * Equal values return early. In dot mode the text is still updated, but no re-layout happens
     * because the dot does not show it.
     */
    public void setNumber(int number) {
        if (number == this.number)
            return;
        this.number = number;
        this.text = formatNumber();
        if (!showAsDot) {
            requestLayout();
            invalidate();
        }
    }

    public void setBadgeNumberSize(float badgeNumberSize) {
        if (this.badgeNumberSize == badgeNumberSize)
            return;
        this.badgeNumberSize = badgeNumberSize;
        textPaint.setTextSize(badgeNumberSize);
        if (!showAsDot) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Unlike the other setters, this re-lays out and redraws in both modes, since the fill is
     * visible in both.
     */
    public void setBadgeColor(int color) {
        if (this.badgeColor == color)
            return;
        this.badgeColor = color;
        paint.setColor(color);
        requestLayout();
        invalidate();
    }

    public void setBadgeNumberColor(int color) {
        if (this.badgeNumberColor == color)
            return;
        this.badgeNumberColor = color;
        textPaint.setColor(color);
        if (!showAsDot) {
            requestLayout();
            invalidate();
        }
    }

    public void setBadgeRadius(int radius) {
        if (this.badgeRadius == radius)
            return;
        this.badgeRadius = radius;
        if (!showAsDot) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Only dot mode uses this radius, so only then does a change trigger re-layout.
     */
    public void setBadgeDotRadius(int radius) {
        if (this.badgeDotRadius == radius)
            return;
        this.badgeDotRadius = radius;
        if (showAsDot) {
            requestLayout();
            invalidate();
        }
    }
}
