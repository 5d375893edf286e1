/*
 * Keeps an image view's picture and background in step with the app-wide night-mode setting. The
 * view registers with NightModeObserverRegistry when it is attached or becomes visible, and
 * unregisters when it is detached or hidden. Each time it registers, it calls updateNightMode.
 * That method reads NightModeSettings and calls applyNightMode only when the mode differs from the
 * cached nightMode flag. applyNightMode reloads the background from nightBgResId and the image
 * from imageResId. As a result, only content that was set by resource id is refreshed.
 */
package com.ss.android.article.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme.night.NightModeSettings;

import app.view.night.observer.NightModeObserverRegistry;

public class NightModeImageView extends AppCompatImageView {
    protected NightModeImageView() {super(null);}

    /**
     * Id of the current image when it was set by id. setImageDrawable resets it to 0, and a 0
     * means applyNightMode leaves the image alone.
     */
    public int imageResId;

    public boolean nightMode = false;

    /**
     * Background id applied on every mode change. If it is 0, a color background is kept as it is,
     * but any other background is cleared to null by setBackgroundRes.
     */
    public int nightBgResId = 0;

    public final void updateNightMode(){
        // mode 2 is night mode
        boolean newMode = NightModeSettings.getNightMode() == 2;
        // Comparing against the cached flag lets repeated calls on attach and visibility changes
        // do nothing unless the mode really flipped. The flag starts false, so a view first
        // attached in day mode does no reload.
        if(newMode != nightMode){
            nightMode = newMode;
            applyNightMode(newMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering before updating means no notification can arrive between the state check and
        // the subscription.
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
        // A hidden view drops its subscription, so it must catch up through updateNightMode when
        // it becomes visible again.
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
        // An id of 0 is ignored and the current background stays.
        if (resId != 0) {
            super.setBackgroundColor(getResources().getColor(resId));
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public void setBackgroundRes(int resId) {
        // Unlike setBackgroundColorRes, an id of 0 here sets a null background.
        super.setBackgroundDrawable(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    @Override
    @Deprecated
    public void setImageDrawable(Drawable drawable) {
        imageResId = 0;
        super.setImageDrawable(drawable);
    }

    @Override
    @Deprecated
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageResId = resId;
    }

    public void setImageResourceId(int imageResId) {
        this.imageResId = imageResId;
        // An id of 0 is still recorded, which stops later reloads, but the current image is left
        // on screen.
        if (imageResId != 0) {
            super.setImageDrawable(getResources().getDrawable(imageResId));
        }
    }

    public final void applyNightMode(boolean nightMode){
        this.nightMode = nightMode;
        // The kind of the current background picks the reload path. A ColorDrawable is reloaded as
        // a color and any other drawable as a drawable. A null background stays null.
        if (getBackground() instanceof ColorDrawable) {
            this.setBackgroundColorRes(nightBgResId);
        } else if (getBackground() != null) {
            this.setBackgroundRes(nightBgResId);
        }
        // Images set through setImageDrawable clear imageResId, so only id-based images
        // are reloaded.
        if (imageResId != 0) {
            setImageResourceId(imageResId);
        }
    }
}
