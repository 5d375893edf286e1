/*
 * Renders one cell of a verification-code input: a 48dp-wide column with a centred text view, a
 * thin cursor bar to the right of the text, and a 1dp underline along the bottom. Nothing is shown
 * until setStyle builds these child views from a CursorStyle, and every later call reads that same
 * style. clear and reset empty the cell, colour the underline idle and hide the cursor. restore
 * empties the cell and shows the cursor, blinking if the style asks for it. setText fills the
 * cell, colours the underline active and hides the cursor.
 */
package com.ss.union.interactstory.login.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.union.interactstory.R;

/**
 * @Description 验证码显示
 */
public class CodeView extends RelativeLayout {

    /**
     * The fixed-width column that holds the text, cursor and underline views; setStyle replaces it
     * with a new one each time it runs.
     */
    public RelativeLayout container;
    public TextView       textView;
    public View           cursorView;
    public ValueAnimator  cursorAnimator;
    public View           underlineView;
    public CursorStyle    style;

    public CodeView(Context context) {
        this(context, null);
    }

    /**
     * A null style is ignored and leaves any earlier layout as it was. Otherwise all child views
     * are removed and rebuilt, so callers can change the style at any time.
     */
    public void setStyle(CursorStyle style) {
        if (style == null) {
            return;
        }
        this.removeAllViews();
        this.style = style;

        container = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(dpToPx(48), LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        this.addView(container);

        textView = new TextView(getContext());
        LayoutParams textViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
        textView.setTextColor(style.getTextColor(style));
        textView.setTextSize(style.getTextSize(style));
        textView.setGravity(Gravity.CENTER);
        textView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // The cursor's RIGHT_OF rule below refers to this id, so the cursor moves along with the
        // right edge of the text.
        textView.setId(R.id.is_cv_text_id);
        textView.setInputType(style.getInputType(style));
        container.addView(textView, textViewParam);

        cursorView = new View(getContext());
        LayoutParams cursorParams = new LayoutParams(dpToPx(1.5f), LayoutParams.MATCH_PARENT);
        cursorParams.addRule(RelativeLayout.RIGHT_OF, R.id.is_cv_text_id);
        // With 12dp trimmed from the top and the bottom, the cursor is shorter than the cell's
        // full height.
        cursorParams.bottomMargin = dpToPx(12);
        cursorParams.topMargin = dpToPx(12);
        cursorView.setBackgroundColor(style.getCursorColor(style));
        container.addView(cursorView, cursorParams);

        underlineView = new View(getContext());
        LayoutParams underlineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                dpToPx(1));
        underlineLayoutParams.addRule(ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
        container.addView(underlineView, underlineLayoutParams);

        // The new views start in the empty, idle state with the cursor hidden. restore must be
        // called to show the cursor.
        clear();
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends up here, so cursorAnimator is never null when setCursorFlicker
        // runs. The views it animates only exist after setStyle.
        setupCursorAnimation();

    }

    public void reset() {
        clear();
    }

    /**
     * Each view is checked for null, so this does nothing before setStyle. Once the underline
     * exists, style has also been set, because setStyle assigns both.
     */
    public void clear() {
        if (textView != null) {
            textView.setText("");
        }
        if (underlineView != null) {
            underlineView.setBackgroundColor(style.getIdleColor(style));
        }
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
            setCursorFlicker(false);
        }
    }


    /**
     * style is read before any null check, so setStyle must have been called first.
     */
    public void restore() {
        if (style.isShowCursor(style)) {
            if (cursorView != null) {
                cursorView.setVisibility(VISIBLE);
                setCursorFlicker(style.isFlickerCursor(style));
            }
        }
        if (textView != null) {
            textView.setText("");
        }

        if (underlineView != null) {
            underlineView.setBackgroundColor(style.getIdleColor(style));
        }
    }

    /**
     * Returns an empty string before setStyle has built the text view.
     */
    public String getText() {
        if (textView != null) {
            return textView.getText().toString();
        }
        return "";
    }

    /**
     * The underline switches to the active colour even when text is null or empty. An empty cell
     * therefore looks filled until clear or restore runs.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
        if (underlineView != null) {
            underlineView.setBackgroundColor(style.getActiveColor(style));
        }
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
            setCursorFlicker(false);
        }
    }

    /**
     * cancel stops the blink at whatever colour the last update set. The callers that stop it also
     * set the cursor to GONE, so that colour is not seen.
     */
    private void setCursorFlicker(boolean flicker) {
        if (flicker) {
            cursorAnimator.start();
        } else {
            cursorAnimator.cancel();
        }
    }

    public final void setupCursorAnimation() {
        // Each pass runs 600 ms and reverses forever. The listener below only checks whether the
        // fraction is below 0.5, so in each pass the cursor is transparent for about 300 ms and
        // coloured for about 300 ms.
        cursorAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cursorAnimator.setDuration(600);
        cursorAnimator.setInterpolator(new LinearInterpolator());
        cursorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Cursor is hidden for the first half of each cycle
                if (animation.getAnimatedFraction() < 0.5) {
                    cursorView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    cursorView.setBackgroundColor(style.getCursorColor(style));
                }
            }
        });
    }


    /**
     * A set of plain values for one cell's look, with chainable setters. The static getters take
     * the style as an argument and only return the matching field.
     */
    public static class CursorStyle {
        public boolean flickerCursor;
        public boolean showCursor = true;
        public int     cursorColor = Color.rgb(0x33, 0x77, 0xff);
        /**
         * The size is in sp, because TextView.setTextSize(float) uses scaled pixels.
         */
        public int     textSize    = 17;
        public int     textColor   = Color.BLACK;
        public int     idleColor   = Color.rgb(0xED, 0xED, 0xF0);
        public int     activeColor = Color.rgb(0x33, 0x77, 0xff);
        public int     inputType;

        {
            int inputErrorColor = Color.rgb(0xFF, 0x5B, 0x4C);
            // By default the cell takes digits, using the numeric password variation.
            this.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }

        public static int getActiveColor(CursorStyle style) {
            return style.activeColor;
        }

        public static int getCursorColor(CursorStyle style) {
            return style.cursorColor;
        }

        public static int getTextColor(CursorStyle style) {
            return style.textColor;
        }

        public static int getTextSize(CursorStyle style) {
            return style.textSize;
        }

        public static int getInputType(CursorStyle style) {
            return style.inputType;
        }

        public static boolean isShowCursor(CursorStyle style) {
            return style.showCursor;
        }

        public static boolean isFlickerCursor(CursorStyle style) {
            return style.flickerCursor;
        }

        public static int getIdleColor(CursorStyle style) {
            return style.idleColor;
        }

        public CursorStyle setFlickerCursor(boolean flickerCursor) {
            this.flickerCursor = flickerCursor;
            return this;
        }

        public CursorStyle setShowCursor(boolean showCursor) {
            this.showCursor = showCursor;
            return this;
        }

        public CursorStyle setInputType(int type) {
            inputType = type;
            return this;
        }

        public CursorStyle setActiveColor(int activeColor) {
            this.activeColor = activeColor;
            return this;
        }


        public CursorStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }


        public CursorStyle setTextSize(int sizeSp) {
            this.textSize = sizeSp;
            return this;
        }

        public CursorStyle setIdleColor(int idleColor) {
            this.idleColor = idleColor;
            return this;
        }

        public CursorStyle setCursorColor(int cursorColor) {
            this.cursorColor = cursorColor;
            return this;
        }

        // Has no effect; the value is not stored
        public CursorStyle setInputErrorColor(int inputErrorColor) {
            return this;
        }
    }

    /**
     * Converts to pixels and rounds half up by adding 0.5 before truncating. For example, at
     * density 2.0, 1.5dp gives 3.0 + 0.5 = 3.5, which becomes 3. At density 2.75, 48dp gives 132.0
     * + 0.5, which becomes 132.
     */
    public final int dpToPx(float dp) {
        final float scale = this.getContext().getResources()
                .getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
