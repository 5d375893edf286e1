/*
 * Keeps a text view's text color, background and four compound drawables in step with night mode.
 * The resource-id fields record what was set by id. Setters that take a raw color or drawable
 * reset the matching id to 0, so applyNightMode will not overwrite that value. The view registers
 * with NightModeObserverRegistry while attached and visible. updateNightMode calls applyNightMode
 * only when NightModeSettings reports a mode different from the cached flag. applyNightMode then
 * reloads the text color, the background and the compound drawables from their ids.
 */
package com.ss.android.article.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.night.NightModeSettings;

import com.bytedance.common.utility.Logger;

import app.view.night.observer.NightModeObserverRegistry;

public class NightModeTextView extends AppCompatTextView{
    public static final String TAG = NightModeTextView.class.getSimpleName();
    protected NightModeTextView() {super(null);}
    /**
     * Color id reloaded on each mode change. setTextColor resets it to 0, and a 0 means the color
     * is left alone.
     */
    public int textColorResId;

    /**
     * Background id reloaded on each mode change. Only setBackgroundResource sets it to a non-zero
     * value. The color and drawable setters reset it to 0, and a 0 means the background is left
     * alone.
     */
    public int bgResId;

    /**
     * Compound drawable ids, in left, top, right, bottom order, are read only by applyNightMode. A
     * 0 keeps the drawable already on that side.
     */
    public int drawableLeftResId;
    public int drawableTopResId;
    public int drawableRightResId;
    public int drawableBottomResId;

    public void setCompoundDrawablesByRes(int left, int top, int right, int bottom) {
        // getCompoundDrawables returns the drawables in left, top, right, bottom order. An id of 0
        // keeps the existing drawable on that side, so this method can replace drawables but never
        // clear them. For example, (icon, 0, 0, 0) swaps only the left drawable. Intrinsic bounds
        // size each new drawable.
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = left != 0 ? getResources().getDrawable(left) : null;
        leftDrawable = (leftDrawable != null) ? leftDrawable : drawables[0];
        Drawable topDrawable = top != 0 ? getResources().getDrawable(top) : null;
        topDrawable = (topDrawable != null) ? topDrawable : drawables[1];
        Drawable rightDrawable = right != 0 ? getResources().getDrawable(right) : null;
        rightDrawable = (rightDrawable != null) ? rightDrawable : drawables[2];
        Drawable bottomDrawable = bottom != 0 ? getResources().getDrawable(bottom) : null;
        bottomDrawable = (bottomDrawable != null) ? bottomDrawable : drawables[3];
        super.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public boolean nightMode = false;
    public final void updateNightMode(){
        // mode 2 is night mode
        boolean newMode = NightModeSettings.getNightMode() == 2;
        // Acts only when the setting differs from the cached flag, so repeated attach and
        // visibility events cost nothing. The flag starts false, so day mode on first attach
        // reloads nothing.
        if(newMode != nightMode){
            nightMode = newMode;
            applyNightMode(newMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateNightMode();
        NightModeObserverRegistry.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NightModeObserverRegistry.getInstance().unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.d(TAG, "onVisibilityChanged()");
        // A hidden view stops listening, so on becoming visible it re-registers and catches up on
        // any mode change it missed.
        if (visibility == View.VISIBLE){
            NightModeObserverRegistry.getInstance().register(this);
            updateNightMode();
        }else{
            NightModeObserverRegistry.getInstance().unregister(this);
        }
    }

    @Override
    @Deprecated
    public void setBackgroundColor(int color) {
        // Like a drawable set directly, a color replaces the background from bgResId.
        this.bgResId = 0;
        super.setBackgroundColor(color);
    }

    public void setBackgroundColorRes(int resId) {
        // Returns before bgResId is touched, so an id of 0 leaves both the background and the
        // stored id unchanged.
        if (resId == 0) {
            return;
        }
        // The color's id is not kept: applyNightMode leaves this background as it is.
        this.bgResId = 0;
        super.setBackgroundColor(getResources().getColor(resId));
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        this.bgResId = 0;
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The id is stored even when it is 0. A 0 leaves the current background in place but stops
        // applyNightMode from reloading it. It is stored after the background is set, which clears it.
        if (resId != 0) {
            super.setBackgroundResource(resId);
        }
        this.bgResId = resId;
    }

    @Override
    @Deprecated
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    @Deprecated
    public void setTextColor(int color) {
        // A color set directly replaces the one from textColorResId, so applyNightMode no longer
        // reloads that id.
        this.textColorResId = 0;
        super.setTextColor(color);
    }

    /**
     * 根据resId设置文本颜色，这个方法只能传color
     */
    public void setTextColorRes(int resId) {
        // The id is stored so applyNightMode can reload it. The id must name a color, because it
        // goes straight to getColor.
        this.textColorResId = resId;
        super.setTextColor(getResources().getColor(textColorResId));
    }

    public final void applyNightMode(boolean nightMode){
        Logger.d(TAG, "onNightModeChanged()");
        this.nightMode = nightMode;
        // setTextColorRes writes the same id back to the field, so the id survives the reload.
        int textColorResId = this.textColorResId;
        if (textColorResId != 0) {
            this.setTextColorRes(textColorResId);
        }
        if (bgResId != 0) {
            // The current background's type picks the reload path: a ColorDrawable is reloaded as
            // a color, any other drawable as a drawable. A null background is not restored.
            if (getBackground() instanceof ColorDrawable) {
                // These calls go to super because this class's own background setters reset
                // bgResId to 0, which would stop every later reload.
                super.setBackgroundColor(getResources().getColor(bgResId));
            } else if (getBackground() != null) {
                super.setBackgroundDrawable(getResources().getDrawable(bgResId));
            }
        }
        // Runs on every mode change. Sides with an id of 0 keep their current drawable.
        this.setCompoundDrawablesByRes(drawableLeftResId, drawableTopResId, drawableRightResId, drawableBottomResId);
    }
}
