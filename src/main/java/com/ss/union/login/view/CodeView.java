/*
 * Draws one cell of a code-entry row: a 48dp-wide container holding a centred TextView, a 2dp
 * cursor bar to its right and a 1dp underline along the bottom. setStyle must run before restart,
 * setText or clear, because it builds the child views and stores the Style whose colours they read
 * without a null check. restart empties the cell, shows the cursor and, if the style asks, starts
 * the blink animator. setText and clear both hide the cursor and stop the animator; they differ in
 * the text shown and in the underline colour. The animator is cancelled when the view leaves the
 * window.
 */
package com.ss.union.login.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CodeView extends RelativeLayout {
    /**
     * Checked by the PatchProxy.proxy call that opens each CodeView method body; when the returned
     * result is supported, the method returns it and skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout container;
    private TextView textView;
    private View cursorView;
    private View underlineView;
    private ValueAnimator cursorAnimator;
    /**
     * Built lazily on first use and then shared by every cursor background this view sets.
     */
    private GradientDrawable cursorDrawable;
    private Style style;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The animator exists before any style is set, so setCursorFlicker can start or cancel it
        // at any point.
        initAnimator();
    }

    private void initAnimator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11894);
        if (proxy.isSupported) {
            return;
        }
        // Runs from 1 to 0 over 600 ms and back again, without end, at a linear rate; every frame
        // calls updateCursorColor.
        cursorAnimator = ValueAnimator.ofFloat(1f, 0f);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cursorAnimator.setDuration(600);
        cursorAnimator.setInterpolator(new LinearInterpolator());
        cursorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateCursorColor(animation);
            }
        });
    }

    // Blinks the cursor: transparent for the first half of each cycle
    final void updateCursorColor(ValueAnimator animation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11883);
        if (proxy.isSupported) {
            return;
        }
        // A fraction below 0.5 clears the cursor to fully transparent, and from 0.5 up the shared
        // rounded drawable is put back. The frame reads cursorView and style, which exist only
        // after setStyle.
        float value = animation.getAnimatedFraction();
        if (value < 0.5f) {
            cursorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            cursorView.setBackground(createCursorDrawable(style.cursorColor));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11895);
        if (proxy.isSupported) {
            return;
        }
        super.onDetachedFromWindow();

        if (cursorAnimator != null) {
            cursorAnimator.cancel();
        }
    }

    public void setStyle(Style style) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 11886);
        if (proxy.isSupported) {
            return;
        }
        // A null style is ignored, so any earlier views and style stay in place.
        if (style == null) {
            return;
        }
        // Old children are removed first, so a repeated call rebuilds the cell instead of stacking
        // a second one.
        removeAllViews();
        this.style = style;
        container = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(dpToPx(48), ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        addView(container);

        textView = new TextView(getContext());
        LayoutParams textLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textLayoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setTextColor(style.textColor);
        textView.setTextSize(style.textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // The generated id lets the cursor's RIGHT_OF rule anchor it to the text.
        int tvId = View.generateViewId();
        textView.setId(tvId);
        textView.setInputType(style.inputType);
        container.addView(textView, textLayoutParams);

        cursorView = new View(getContext());
        LayoutParams cursorLayoutParams = new LayoutParams(dpToPx(2), ViewGroup.LayoutParams.MATCH_PARENT);
        cursorLayoutParams.addRule(RIGHT_OF, tvId);
        // The 8dp bottom margin keeps the bar clear of the 1dp underline while it spans the rest
        // of the height.
        cursorLayoutParams.bottomMargin = dpToPx(8);
        cursorView.setBackground(createCursorDrawable(style.cursorColor));
        container.addView(cursorView, cursorLayoutParams);


        underlineView = new View(getContext());
        LayoutParams underlineLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1));
        underlineLayoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        container.addView(underlineView, underlineLayoutParams);

        // The new cell starts cleared: empty text, idle underline colour and hidden cursor.
        clear();
    }

    private GradientDrawable createCursorDrawable(int color) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 11890);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        if (cursorDrawable == null) {
            cursorDrawable = new GradientDrawable();
            cursorDrawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable limits the radius to the bar's size, so this large value gives the
            // 2dp bar fully rounded ends.
            cursorDrawable.setCornerRadius(dpToPx(100));
            cursorDrawable.setColor(color);
        }
        return cursorDrawable;
    }

    /**
     * Returns the cell to an empty state with the idle underline colour. The cursor is shown only
     * when style.showCursor is set, and it blinks only when style.flicker is also set. This method
     * reads style directly, so it fails if setStyle has not run.
     */
    public void restart() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11884);
        if (proxy.isSupported) {
            return;
        }
        if (style.showCursor && cursorView != null) {
            cursorView.setVisibility(View.VISIBLE);
            setCursorFlicker(style.flicker);
        }

        if (textView != null) {
            textView.setText("");
        }

        if (underlineView != null) {
            underlineView.setBackgroundColor(style.underlineColor);
        }

        if (container != null) {
        }
    }

    /**
     * Before setStyle there is no TextView, so an empty string comes back.
     */
    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11887);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (textView != null) {
            return textView.getText().toString();
        }
        return "";
    }

    /**
     * Marks the cell as filled: the text is shown, the underline switches to the active colour,
     * and the cursor is hidden and its blinking stopped.
     */
    public void setText(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 11888);
        if (proxy.isSupported) {
            return;
        }
        if (textView != null) {
            textView.setText(text);
        }

        // underlineView exists only after setStyle, which also sets style, so style is non-null
        // here.
        if (underlineView != null) {
            underlineView.setBackgroundColor(style.activeUnderlineColor);
        }

        if (container != null) {
        }

        if (cursorView != null) {
            cursorView.setVisibility(View.GONE);
            setCursorFlicker(false);
        }
    }

    /**
     * Has the same effect as clear.
     */
    public void reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11891);
        if (proxy.isSupported) {
            return;
        }
        clear();
    }

    public void clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11893);
        if (proxy.isSupported) {
            return;
        }
        if (textView != null) {
            textView.setText("");
        }
        if (underlineView != null) {
            underlineView.setBackgroundColor(style.underlineColor);
        }
        if (container != null) {
        }

        if (cursorView != null) {
            cursorView.setVisibility(View.GONE);
            setCursorFlicker(false);
        }

    }

    /**
     * Options read by setStyle and the state methods; each setter returns this, so calls can be
     * chained. The defaults show a cursor that does not blink, black text at size 17 and a light
     * grey idle underline.
     */
    public static class Style {
        private boolean showCursor = true;
        private boolean flicker;
        private int cursorColor = Color.rgb(51, 119, 255);
        private int textSize = 17;
        private int textColor = Color.BLACK;
        private int underlineColor = Color.rgb(237, 237, 240);
        private int activeUnderlineColor = Color.rgb(51, 119, 255);
        private int errorColor = Color.rgb(255, 91, 76);
        /**
         * By default the TextView gets a numeric input type with the password variation, applied
         * in setStyle.
         */
        private int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;

        public Style setShowCursor(boolean showCursor) {
            this.showCursor = showCursor;
            return this;
        }

        public Style setFlicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }


        public Style setCursorColor(int color) {
            this.cursorColor = color;
            return this;
        }

        public Style setTextSize(int size) {
            textSize = size;
            return this;
        }

        public Style setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Style setUnderlineColor(int color) {
            underlineColor = color;
            return this;
        }

        public Style setActiveUnderlineColor(int color) {
            this.activeUnderlineColor = color;
            return this;
        }

        public Style setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Style setErrorColor(int color) {
            this.errorColor = color;
            return this;
        }
    }

    private int dpToPx(float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dp}, this, changeQuickRedirect, false, 11889);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        float s = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1dp at density 2.625 gives
        // 3.125, so 3 rather than the truncated 2.
        return (int) (dp * s + 0.5f);
    }

    /**
     * A true argument starts the shared animator, and false cancels it and leaves the cursor with
     * whatever background the last frame set.
     */
    private void setCursorFlicker(boolean cursorFlicker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(cursorFlicker ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11896);
        if (proxy.isSupported) {
            return;
        }
        if (cursorFlicker) {
            cursorAnimator.start();
        } else {
            cursorAnimator.cancel();
        }
    }
}
