/*
 * Keeps a plain view's background in step with night mode. The view registers with
 * NightModeObserverRegistry while attached and visible, and calls updateNightMode on attach and on
 * becoming visible. updateNightMode reads NightModeSettings and calls applyNightMode only when the
 * mode differs from the cached flag. applyNightMode reloads the background from bgResId, the id
 * recorded by setBackgroundColorRes or setBackgroundDrawableRes, and keeps the current
 * background's kind, color or drawable.
 */
package com.ss.android.article.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.theme.night.NightModeSettings;

import app.view.night.observer.NightModeObserverRegistry;

public class NightModeView extends View {
    protected NightModeView() {super(null);}

    public boolean nightMode = false;

    /**
     * Set only by the two Res setters. The raw color and drawable setters leave it unchanged, so a
     * later mode change reloads this id over a background set directly.
     */
    public int bgResId;

    public final void updateNightMode(){
        // mode 2 is night mode
        boolean newMode = NightModeSettings.getNightMode() == 2;
        // The cached flag starts false, so a first attach in day mode does no reload. Later calls
        // act only when the mode flips.
        if(newMode != nightMode){
            nightMode = newMode;
            applyNightMode(newMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NightModeObserverRegistry.getInstance().register(this);
        updateNightMode();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NightModeObserverRegistry.getInstance().unregister(this);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden view stops listening, so on becoming visible it must re-register and check for
        // a mode change it missed.
        if (visibility == View.VISIBLE){
            NightModeObserverRegistry.getInstance().register(this);
            updateNightMode();
        }else{
            NightModeObserverRegistry.getInstance().unregister(this);
        }
    }

    @Override
    @Deprecated
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    @Deprecated
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setBackgroundColorRes(int resId) {
        // An id of 0 is ignored: neither the background nor bgResId changes.
        if (resId != 0) {
            this.bgResId = resId;
            super.setBackgroundColor(getResources().getColor(resId));
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public void setBackgroundDrawableRes(int resId) {
        if (resId != 0) {
            this.bgResId = resId;
            super.setBackgroundDrawable(getResources().getDrawable(resId));
        }
    }

    public final void applyNightMode(boolean nightMode){
        this.nightMode = nightMode;
        if (bgResId != 0) {
            // A ColorDrawable is reloaded as a color and any other drawable through setBackground.
            // Neither setter changes bgResId in this class, so the id stays for the next change. A
            // null background is not restored.
            if (getBackground() instanceof ColorDrawable) {
                this.setBackgroundColor(getResources().getColor(bgResId));
            } else if (getBackground() != null) {
                this.setBackground(getResources().getDrawable(bgResId));
            }
        }
    }
}
