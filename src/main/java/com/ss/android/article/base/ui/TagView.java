/*
 * Draws a small rounded badge with short text, such as a count. setTagType picks one of three
 * styles (-1, 3 or 4) and its colors. setNumber, setNewNumber and setDrawText each set the text,
 * then run layoutText, requestLayout and applyColors in turn. layoutText picks a fixed width from
 * the text and computes the rectangles and text position. onMeasure reports those sizes plus the
 * border on each side. onDraw paints the border ring (style -1 only), then the fill, then the
 * centered text.
 */
package com.ss.android.article.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.uiview.R;

import com.bytedance.common.utility.UIUtils;

public class TagView extends View {
    /**
     * -1 is the starting style, and the only one that draws a border.
     */
    public int tagType = -1;
    public String text;

    public float tagHeight;
    public float tagWidth;
    public float longWidth;
    public float oneCharWidth;
    public float twoCharWidth;
    public float threeCharWidth;
    public float ellipsisWidth;
    /**
     * Starts at 0, but the constructor's setTagType(-1) sets it to 1dp. Switching to style 3 or 4
     * later keeps that value, which still offsets and pads the badge.
     */
    public int  borderWidth;

    public RectF bgRect;
    public RectF borderRect;
    public Paint bgPaint;
    public Paint textPaint;

    public float radius;

    public float textX;
    public float textY;

    public Resources resources;

    public TagView(Context context) {
        super(context, (AttributeSet)null);
        resources = context.getResources();
        // Fixed badge widths picked by layoutText from the text's length and kind. oneCharWidth
        // also serves as the height of every badge.
        longWidth = UIUtils.dip2Px(getContext(), 20f);
        oneCharWidth = UIUtils.dip2Px(getContext(), 15f);
        twoCharWidth = UIUtils.dip2Px(getContext(), 20f);
        threeCharWidth = UIUtils.dip2Px(getContext(), 25f);
        ellipsisWidth = UIUtils.dip2Px(getContext(), 18f);

        borderWidth = (int)UIUtils.dip2Px(getContext(), 0);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIUtils.dip2Px(context, 10f));

        borderRect = new RectF();

        // Field initializers run before this body, so the color ids are already set. This applies
        // style -1, including its border.
        setTagType(this.tagType);
    }

    //============type3===============//
    public int bgColorRes = R.color.red;
    public int type3TextColorRes = R.color.ssxinzi4;

    //============default===============//
    public int defaultTextColorRes = R.color.ssxinzi4;
    public int borderColorRes = R.color.ssxinmian4;

    public int bgColor;
    public int textColor;
    public int borderColor;

    /**
     * Reloads colors for the current style. For a style outside the switch, bgColor and textColor
     * keep their last values. The border color is always reloaded, and the view is then redrawn.
     */
    public void applyColors(){
        resources = getContext().getResources();
        switch (tagType) {
        case -1:
            this.bgColor = resources.getColor(bgColorRes);
            this.textColor = resources.getColor(defaultTextColorRes);
            break;
        case 3:
            this.bgColor = resources.getColor(bgColorRes);
            this.textColor = resources.getColor(type3TextColorRes);
            break;
        case 4:
            bgColor = resources.getColor(R.color.ssxinmian4);
            textColor = resources.getColor(R.color.ssxinzi4);
            break;
        default:
            //nothing to do
            break;
        }

        borderColor = resources.getColor(borderColorRes);
        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        invalidate();
    }

    public void layoutText() {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A leading digit selects the numeric widths: one character gives 15dp, two give 20dp, and
        // three or more give longWidth (20dp), as for "99+". Other text is 25dp when it is three
        // characters long, 18dp when it equals the ellipsis string, and 0 otherwise.
        boolean c = Character.isDigit(this.text.charAt(0));
        int len = this.text.length();

        if (c) {
            switch (len) {
            case 1:
                this.tagWidth = oneCharWidth;
                break;
            case 2:
                this.tagWidth = twoCharWidth;
                break;
            default: // 3 or more chars
                this.tagWidth = longWidth;
                break;
            }

        } else { // not a number
            this.tagWidth = (len == 3) ?
                    this.threeCharWidth : (resources.getString(R.string.ellipsis_tips).equals(text)) ? this.ellipsisWidth : 0;
        }

        // Every badge is 15dp tall with a radius of half that, so a one-digit badge is a 15dp
        // circle and wider ones are pills.
        this.tagHeight = this.oneCharWidth;
        this.radius = this.tagHeight / 2;

        // The fill is offset by the border width, and for style -1 the border rectangle grows by
        // the same amount on every side.
        this.bgRect = new RectF(this.borderWidth, this.borderWidth, this.tagWidth + this.borderWidth, this.tagHeight + this.borderWidth);
        if (tagType == -1) {
            borderRect.set(this.bgRect);
            borderRect.inset(-this.borderWidth, -this.borderWidth);
        }

        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        this.textX = (this.tagWidth + this.borderWidth * 2) / 2;
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs sit centered vertically.
        this.textY = (this.tagHeight + this.borderWidth * 2) / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
    }

    /**
     * 返回高度
     */
    public float getTagHeight() {
        return tagHeight + 2 * this.borderWidth;
    }

    /**
     * 返回宽度
     */
    public float getTagWidth() {
        return tagWidth + 2 * this.borderWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(TextUtils.isEmpty(text)){
            return;
        }
        if (tagType == -1) {
            this.bgPaint.setColor(borderColor);
            // The larger border shape is drawn first with a radius widened by the border. The fill
            // then covers its middle, leaving a ring borderWidth wide.
            canvas.drawRoundRect(borderRect, radius + borderWidth, radius + borderWidth, bgPaint);
            this.bgPaint.setColor(bgColor);
            canvas.drawRoundRect(bgRect, this.radius, this.radius, this.bgPaint);
        } else {
            canvas.drawRoundRect(bgRect, this.radius, this.radius, this.bgPaint);
        }

        canvas.drawText(text, this.textX, this.textY, this.textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Sizes come from layoutText. Before any text is set both are 0, so the badge measures as
    	// just twice the border. The default measurement is used only for negative sizes.
    	if (this.tagWidth >= 0 && this.tagHeight >= 0) {
            setMeasuredDimension((int)this.tagWidth + 2 * this.borderWidth, (int)this.tagHeight + 2 * this.borderWidth);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDrawText(String text){
        // Only three-character strings are accepted. Anything else, including null, leaves the
        // text and layout unchanged.
        if(null != text && text.length() == 3){
            this.text = text;
            layoutText();
            requestLayout();
            applyColors();
        }
    }

    public void setNewNumber(int number) {
        // Values of 0 or less show "0", values from 1 to 99 show the number, and 100 or more show
        // the ellipsis string. setNumber below differs only in showing "99+" for the last case.
        if (number <= 0) {
            this.text = "0";
        } else if (number > 0 && number < 100) {
            this.text = "" + number;
        } else {
            this.text = resources.getString(R.string.ellipsis_tips);
        }
        layoutText();
        requestLayout();
        applyColors();
    }

    public void setNumber(int number) {
        if (number <= 0) {
            this.text = "0";
        } else if (number > 0 && number < 100) {
            this.text = "" + number;
        } else {
            this.text = "99+";
        }

        layoutText();
        requestLayout();
        applyColors();
    }

    public void setTagType(int tagType) {
        // An unknown style is ignored, and the previous style and colors stay.
        if (!isValidTagType(tagType)) {
            return;
        }
        this.tagType = tagType;
        switch (tagType) {
        case -1:
            this.bgColor = resources.getColor(bgColorRes);
            this.textColor = resources.getColor(defaultTextColorRes);
            borderColor = resources.getColor(borderColorRes);
            // Only style -1 sets the border color and width.
            borderWidth = (int) UIUtils.dip2Px(getContext(), 1.0F);
            break;
        case 3:
            this.bgColor = resources.getColor(bgColorRes);
            this.textColor = resources.getColor(type3TextColorRes);
            break;
        case 4:
            bgColor = resources.getColor(R.color.ssxinmian4);
            textColor = resources.getColor(R.color.ssxinzi4);
            break;
        default:
            //nothing to do
            break;
        }
        // Unlike applyColors, this does not call invalidate, so the new colors appear on the next
        // redraw.
        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
    }

    public final boolean isValidTagType(int tagType) {
        return tagType == 3 || tagType == 4 || tagType == -1;
    }
}
