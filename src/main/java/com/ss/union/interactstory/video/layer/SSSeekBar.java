/*
 * Extends the platform seek bar so a drag reports the exact touched percent as a float instead of
 * only the integer progress. onTouchEvent turns the touch position into touchProgress before
 * passing the event to the base class. The forwarding listener installed in the constructor then
 * uses that value for user changes and falls back to the integer progress otherwise. Callers
 * register through setOnSSSeekBarChangeListener, because calling setOnSeekBarChangeListener
 * directly would replace the forwarding wrapper.
 */
package com.ss.union.interactstory.video.layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Video progress bar. Progress is a percent (0-100) of the duration; a drag reports the exact
 * touched percent as a float. A bar that is not clickable cannot be dragged.
 */
@SuppressLint("AppCompatCustomView")
public class SSSeekBar extends SeekBar {
    /**
     * Width of the track in px, set on every layout.
     */
    protected int barWidth;
    /**
     * -1 means no touch is in progress; any value of 0 or more is the clamped percent from the
     * latest touch event.
     */
    private float touchProgress = -1;
    private SeekBarChangeListener listener;

    public SSSeekBar(Context context) {
        this(context, null);
    }

    public SSSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A max of 100 makes the integer progress a whole percent, on the same scale as
        // touchProgress.
        setMax(100);
        // onTouchEvent ignores every event while the bar is not clickable, so it starts clickable
        // to allow dragging.
        setClickable(true);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(SSSeekBar.this,
                            fromUser && touchProgress >= 0 ? touchProgress : progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(SSSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(SSSeekBar.this);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Padding is left out so that percents cover only the track; until the first layout this
        // is 0, and onTouchEvent then leaves touchProgress unchanged.
        barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (barWidth > 0) {
            // Example: width 420 with 10 px padding on each side gives barWidth 400, and a touch
            // at x=110 gives (110-10)*100/400 = 25; touches beyond either end are clamped to 0 or
            // 100.
            float percent = (event.getX() - getPaddingLeft()) * 100f / barWidth;
            touchProgress = Math.max(0f, Math.min(100f, percent));
        }
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The reset comes after super, so the final event's own change still reports the
            // float; later changes made in code report the integer.
            touchProgress = -1;
        }
        return handled;
    }

    /**
     * Rounds to the nearest whole percent, e.g. 42.6 becomes 43.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setSecondaryProgress(float progress) {
        setSecondaryProgress(Math.round(progress));
    }

    public void setOnSSSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public interface SeekBarChangeListener {
        void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBar seekBar);

        void onStopTrackingTouch(SSSeekBar seekBar);
    }
}
