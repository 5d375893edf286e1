/*
 * Full-size cover layer shown before a video plays. It inflates a layout with a cover image, a
 * play button, a sound button, a back button and two masks, and forwards each button tap to the
 * PlayLayerCallback its owner sets. The owner drives it through the PlayLayerView methods: show
 * and hide fade the whole layout with alpha animators, updateSoundIcon swaps the sound drawable,
 * and setMaskVisible toggles the back button and masks. setMaskVisible also records its flag,
 * which a later play tap reports to the listener.
 */
package com.ss.union.interactstory.video.layer.beforeplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.o;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.video.util.ViewUtils;

public class CoverForePlayLayout extends RelativeLayout implements View.OnClickListener, ForePlayContract.PlayLayerView {

    private ImageView playButton;
    private SimpleDraweeView coverView;
    private ForePlayContract.PlayLayerCallback callback;
    private ImageView backButton;
    private View topMask;
    private View bottomMask;
    private ImageView soundButton;
    /**
     * Holds the last flag passed to setMaskVisible rather than any sound state; a play tap reports
     * it through onMaskChanged.
     */
    private boolean muted = false;
    private Animator showAnimator;
    private Animator dismissAnimator;

    public CoverForePlayLayout(Context context, String coverUrl) {
        super(context);
        // initViews has to run first, because setCoverUrl returns early while coverView is still
        // null.
        initViews();
        setCoverUrl(coverUrl);
    }

    private void initViews() {
        inflate(getContext(), R.layout.fore_play_layer_layout, this);
        playButton = findViewById(R.id.play_btn);
        coverView = findViewById(R.id.iv_video_cover);
        soundButton = findViewById(R.id.iv_sound);
        backButton = findViewById(R.id.back_iv);
        topMask = findViewById(R.id.mask_top);
        bottomMask = findViewById(R.id.mask_bottom);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        // Both masks start hidden, and only setMaskVisible(true) brings them back, together with
        // the back button.
        ViewUtils.hideViews(topMask, bottomMask);
        ViewUtils.expandTouchArea(backButton, ViewUtils.dpToPx(getContext(), 5.0f));
        ViewUtils.expandTouchArea(soundButton, ViewUtils.dpToPx(getContext(), 5.0f));
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference. Each branch does nothing when no callback is set,
        // as after ForePlayLayer clears it on detach.
        if (v == playButton) {
            if (callback != null) {
                callback.onPlayClick();
                // The listener is optional; when present, it gets the mask flag after the play
                // request has been passed on.
                if (callback.getListener() != null) {
                    callback.getListener().onMaskChanged(muted);
                }
            }
        } else if (v == soundButton) {
            if (callback != null) {
                callback.onSoundClick();
            }
        } else if (v == backButton) {
            if (callback != null) {
                // A back tap makes three calls in a fixed order: onBackClick, then onReplayClick,
                // then onShow on the listener if there is one.
                callback.onBackClick();
                callback.onReplayClick();
                if (callback.getListener() != null) {
                    callback.getListener().onShow();
                }
            }
        }
    }

    @Override
    public void setCallback(ForePlayContract.PlayLayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        // Cancelling an ObjectAnimator still calls onAnimationEnd, whose listener sets GONE.
        // Cancelling before setVisibility lets VISIBLE win over that.
        getDismissAnimator().cancel();
        setVisibility(View.VISIBLE);
        // The show animator starts from alpha 0, so the layout fades in over 300 ms even if it was
        // fully visible.
        getShowAnimator().start();
    }

    @Override
    public void hide() {
        // Visibility is not changed here; only when the 300 ms fade to alpha 0 ends does the
        // listener pass View.GONE to o.a for this layout.
        getDismissAnimator().start();
    }

    private Animator getShowAnimator() {
        // Built lazily once and reused, so repeated show calls restart the same animator.
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(300);
        }
        return showAnimator;
    }

    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(300);
            // The end listener is added only when the animator is first built, so it is attached
            // exactly once.
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    o.a(CoverForePlayLayout.this, View.GONE);
                }
            });
        }
        return dismissAnimator;
    }

    public void setCoverUrl(String coverUrl) {
        // Returns without effect if called before the views are inflated.
        if (coverView == null) {
            return;
        }
        coverView.setImageURI(coverUrl);
    }

    @Override
    public void updateSoundIcon(boolean muted) {
        if (muted) {
            soundButton.setImageResource(R.drawable.is_icon_mute);
        } else {
            soundButton.setImageResource(R.drawable.is_icon_voice);
        }
    }

    @Override
    public void setMaskVisible(boolean maskVisible) {
        this.muted = maskVisible;
        if (maskVisible) {
            ViewUtils.showViews(backButton, bottomMask, topMask);
        } else {
            ViewUtils.hideViews(backButton, bottomMask, topMask);
        }
    }
}
