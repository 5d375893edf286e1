/*
 * Video toolbar overlay. In half-screen mode it shows a title, a cover image, and play and sound
 * buttons. In full-screen mode it shows a seek bar, elapsed and total times, back and orientation
 * buttons, and a clock area. A controller drives it through the ToolbarView methods, and it reads
 * player state and reports user actions through the ToolbarCallback passed to setCallback. The
 * view starts GONE, and setToolbarVisible refreshes the icon and title before fading the whole
 * layout in or out with lazily built alpha animators. While the user drags, the seeking flag keeps
 * playback updates from overwriting the bar and time text, and the last dragged value is reported
 * when the drag ends.
 */
package com.ss.union.interactstory.video.layer.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.videoshop.utils.TimeFormatter;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.video.layer.SSSeekBar;
import com.ss.union.interactstory.video.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Also serves as the click listener for the play and back buttons. The orientation and sound
 * buttons use ActionClickListener, and the root view uses PlayClickListener.
 */
public class DefaultToolbarLayout extends RelativeLayout implements View.OnClickListener,
        ToolbarContract.ToolbarView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View halfScreenBottom;
    private TextView titleView;

    private ImageView orientationButton;
    private View fullScreenBottom;
    private TextView currentTimeView;
    private TextView endTimeView;
    private ImageView backButton;
    private SSSeekBar seekBar;
    /**
     * Written only by applyFullscreenLayout; onPlayPauseClick reads it to choose between leaving
     * full screen and treating the tap as a play-area click.
     */
    private boolean fullScreen;
    private TextView clockView;
    private ImageView soundButton;
    private ImageView playButton;
    private BatteryReceiver batteryReceiver;

    /**
     * Written by BatteryReceiver and read by updateBatteryView to pick the show or hide hook.
     */
    private boolean charging = false;
    /**
     * Last progress value accepted by the internal seek listener; onStopTrackingTouch passes it to
     * onSeekProgressChanged.
     */
    private float seekProgress;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is true, updateProgress
     * leaves the bar and time labels alone and the seek listener acts only on user-driven changes.
     */
    private boolean seeking;
    private SimpleDraweeView coverView;

    private Animator showAnimator;
    private Animator dismissAnimator;
    private LinearLayout batteryTimeLayout;
    /**
     * Picks the seek bar width in updateSeekBarWidth: 200 dp when true, 420 dp otherwise.
     */
    private boolean halfScreen = false;
    private View maskBottom;
    private View maskTop;
    private ToolbarContract.ToolbarCallback callback;
    /**
     * Percentage from the last battery broadcast; it holds 100 until the first broadcast arrives.
     */
    private int batteryLevel = 100;
    /**
     * Battery broadcast receiver that holds the toolbar through a WeakReference, so it does not
     * keep the view reachable, and it drops readings once the view has been collected.
     */
    private static class BatteryReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        WeakReference<DefaultToolbarLayout> toolbarRef;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 11228).isSupported) {
                return;
            }
            // An intent without extras carries no battery data, so it is dropped before getInt
            // would be called on null.
            if (intent.getExtras() == null) {
                return;
            }
            int level = intent.getExtras().getInt("level");
            int scale = intent.getExtras().getInt("scale");
            // Status falls back to BATTERY_STATUS_UNKNOWN when the extra is missing, which counts
            // as not charging below.
            int status = intent.getExtras().getInt("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            //公式：(level/scale)*100可以得到手机当前电量
            //这里除0的情况直接忽略
            if (scale <= 0) {
                return;
            }
            // Multiplying before dividing keeps integer precision: level 45 with scale 50 gives
            // 4500 / 50 = 90, whereas 45 / 50 * 100 would give 0.
            int batteryLevel = 100 * level / scale;

            // If the reference was never set or its view has been collected, the reading is
            // discarded.
            if (toolbarRef != null) {
                DefaultToolbarLayout toolbarLayout = toolbarRef.get();
                if (toolbarLayout != null) {
                    toolbarLayout.batteryLevel = batteryLevel;
                    toolbarLayout.charging = (status == BatteryManager.BATTERY_STATUS_CHARGING);
                    toolbarLayout.updateBatteryView();
                }
            }
        }
    }

    /**
     * One instance shared by the orientation and sound buttons; it routes both to onActionClick,
     * which tells them apart by id.
     */
    private View.OnClickListener toolbarClickListener = new ActionClickListener(this);

    public DefaultToolbarLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11233).isSupported) {
            return;
        }
        // Children are inflated into this RelativeLayout itself, so each findViewById below
        // searches this view's own subtree. Several of the results are dereferenced right away, so
        // the layout must contain every id used here.
        inflate(getContext(), R.layout.v_toolbar_layer_layout, this);

        titleView = this.findViewById(R.id.title_tv);

        playButton = this.findViewById(R.id.play_btn);
        coverView = this.findViewById(R.id.cover_iv);
        orientationButton = this.findViewById(R.id.fullscreen_change_orientation);
        halfScreenBottom = findViewById(R.id.halfscreen_bottom);
        soundButton = this.findViewById(R.id.iv_sound);
        // The play button is handled by this class's onClick, not by the shared action listener.
        playButton.setOnClickListener(this);
        orientationButton.setOnClickListener(toolbarClickListener);

        fullScreenBottom = findViewById(R.id.fullscreen_bottom);
        currentTimeView = this.findViewById(R.id.fullscreen_time_tv);
        endTimeView = this.findViewById(R.id.fullscreen_time_tv_end);
        backButton = this.findViewById(R.id.back_iv);
        seekBar = this.findViewById(R.id.fullscreen_seek_bar);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        clockView = findViewById(R.id.video_current_time);
        soundButton.setOnClickListener(toolbarClickListener);

        maskBottom = findViewById(R.id.mask_bottom);
        maskTop = findViewById(R.id.mask_top);
        backButton.setOnClickListener(this);
        // Seek events go first to the internal listener, which keeps track of seeking and the
        // dragged time and also forwards each event to any listener set through
        // setOnSSSeekBarChangeListener.
        seekBar.setOnSSSeekBarChangeListener(this.seekBarChangeListener);

        // Touch areas grow by different amounts (5, 4 and 15 dp) for icons of different sizes.
        ViewUtils.expandTouchArea(backButton, ViewUtils.dpToPx(getContext(), 5));
        ViewUtils.expandTouchArea(orientationButton, ViewUtils.dpToPx(getContext(), 4));
        ViewUtils.expandTouchArea(soundButton, ViewUtils.dpToPx(getContext(), 15));

        // Starts hidden; only animateIn, reached through setToolbarVisible(true), makes it
        // VISIBLE.
        setVisibility(GONE);
        // Taps on the toolbar background that no clickable child takes go to onPlayPauseClick.
        setOnClickListener(new PlayClickListener(this));
        // Masks stay hidden until applyFullscreenLayout(true) shows them.
        ViewUtils.hideViews(maskBottom, maskTop);
    }

    /**
     * A background tap in full screen asks the callback to return to half screen. In half screen
     * the tap is passed on as a play-area click.
     */
    final void onPlayPauseClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11229).isSupported) {
            return;
        }
        if (fullScreen) {
            callback.onHalfScreenClick();
        } else {
            onPlayClick();
        }
    }

    /**
     * Dispatches by view id; any id other than the orientation and sound buttons is ignored.
     */
    final void onActionClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11242).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.fullscreen_change_orientation:
                if (callback != null) {
                    callback.onOrientationClick();
                }
                break;
            case R.id.iv_sound:
                callback.onSoundClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCallback(ToolbarContract.ToolbarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // Before a show, the play icon and title are refreshed and the buffer progress is queried,
        // so the toolbar fades in with current content. A hide only starts the fade-out.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11232).isSupported) {
            return;
        }
        if (visible) {
            updatePlayIcon();
            refreshTitle();
            onShowStateChanged();
            notifyLayoutChanged();
        }
        if (visible) {
            animateIn();
        } else {
            animateOut();
        }
    }

    private void notifyLayoutChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11250).isSupported) {
            return;
        }
        if (callback != null) {
            callback.getBufferProgress();
        }
    }

    private void refreshTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11249).isSupported) {
            return;
        }
        if (callback != null) {
            String t = callback.getTitle();
            // An empty title from the callback keeps the current text. A title equal to the shown
            // one skips setText.
            if (!TextUtils.isEmpty(t) && !t.equals(titleView.getText().toString())) {
                titleView.setText(t);
            }
        }
    }

    @Override
    public void updatePlayIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11231).isSupported) {
            return;
        }
        // With no callback, the icon falls back to the play drawable, the same as when paused.
        boolean isPlaying = callback != null && callback.isPlaying();
        if (playButton != null) {
            playButton.setImageResource(isPlaying ? R.drawable.is_icon_pause : R.drawable.is_icon_play);
        }
    }

    @Override
    public void setBufferProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 11230).isSupported) {
            return;
        }
        if (seekBar != null) {
            seekBar.setSecondaryProgress(progress);
        }
    }

    @Override
    public void updateProgress(long currentPosition, long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), new Long(duration)}, this, changeQuickRedirect, false, 11247).isSupported) {
            return;
        }
        if (seekBar != null) {
            // Skipped during a drag so playback ticks do not move the thumb away from the user's
            // finger.
            if (!seeking)
                seekBar.setProgress(TimeFormatter.getPercent(currentPosition, duration));
        }
        if (currentTimeView != null) {
            // Time labels are frozen during a drag as well; the seek listener writes the dragged
            // time into currentTimeView instead.
            if (!seeking) {
                currentTimeView.setText(TimeFormatter.formatTime(currentPosition));
                endTimeView.setText(TimeFormatter.formatTime(duration));
            }
        }
    }

    private void updateSeekBarWidth(boolean isFullScreen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11240).isSupported) {
            return;
        }
        // The cast requires the seek bar's direct parent in the inflated layout to be a
        // LinearLayout. The width comes from the halfScreen field and is converted from dp to
        // pixels for the current density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        if (halfScreen) {
            params.width = ViewUtils.dpToPx(seekBar.getContext(), 200);
        } else {
            params.width = ViewUtils.dpToPx(seekBar.getContext(), 420);
        }

        seekBar.setLayoutParams(params);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11256).isSupported) {
            return;
        }
        // Only the battery receiver is torn down here; the views and animators stay as they are.
        unregisterBatteryReceiver();
    }

    @Override
    public void applyFullscreenLayout(boolean isFullscreen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11258).isSupported) {
            return;
        }
        this.fullScreen = isFullscreen;
        if (isFullscreen) {
            ViewUtils.showViews(maskTop, maskBottom);
            updateSeekBarWidth(true);
            UIUtils.setViewVisibility(currentTimeView, VISIBLE);
            UIUtils.setViewVisibility(endTimeView, VISIBLE);
            UIUtils.setViewVisibility(orientationButton, VISIBLE);
            UIUtils.setViewVisibility(soundButton, GONE);
            UIUtils.setViewVisibility(seekBar, VISIBLE);
            UIUtils.setViewVisibility(backButton, VISIBLE);
            UIUtils.setViewVisibility(playButton, GONE);
            UIUtils.setViewVisibility(halfScreenBottom, GONE);
            UIUtils.setViewVisibility(batteryTimeLayout, VISIBLE);
            // updateClock runs only from here, so the clock shows the time at which full screen
            // was entered and is not refreshed by this class afterwards.
            updateBatteryView();
            updateClock();
            if (titleView != null) {
                titleView.setMaxLines(1);
            }

            // -3 leaves the top and bottom margins unchanged
            UIUtils.updateLayoutMargin(titleView, -3,
                    (int) UIUtils.dip2Px(getContext(), 20),
                    (int) UIUtils.dip2Px(getContext(), 60),
                    -3);
            onShowStateChanged();
            notifyLayoutChanged();
        } else {
            ViewUtils.hideViews(maskTop, maskBottom);
            updateSeekBarWidth(false);

            UIUtils.setViewVisibility(currentTimeView, GONE);
            UIUtils.setViewVisibility(endTimeView, GONE);
            UIUtils.setViewVisibility(orientationButton, GONE);
            UIUtils.setViewVisibility(soundButton, VISIBLE);
            UIUtils.setViewVisibility(seekBar, GONE);
            UIUtils.setViewVisibility(backButton, GONE);
            UIUtils.setViewVisibility(playButton, VISIBLE);
            UIUtils.setViewVisibility(batteryTimeLayout, GONE);
            UIUtils.setViewVisibility(halfScreenBottom, VISIBLE);
            if (titleView != null) {
                titleView.setMaxLines(2);
            }

            UIUtils.updateLayoutMargin(titleView, -3,
                    (int) UIUtils.dip2Px(getContext(), 6),
                    (int) UIUtils.dip2Px(getContext(), 12),
                    -3);
        }
    }

    @Override
    public void setMuteIcon(boolean mute) {
        if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11236).isSupported) {
            return;
        }
        // Picks the mute or voice drawable to match the state passed in; the click itself goes to
        // the callback through onActionClick.
        if (mute) {
            soundButton.setImageResource(R.drawable.is_icon_mute);
        } else {
            soundButton.setImageResource(R.drawable.is_icon_voice);
        }
    }

    @Override
    public void showPlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11255).isSupported) {
            return;
        }
        ViewUtils.showViews(this.playButton);
    }

    @Override
    public void hidePlayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11244).isSupported) {
            return;
        }
        ViewUtils.hideViews(this.playButton);
    }

    @Override
    public void hideCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11234).isSupported) {
            return;
        }
        ViewUtils.hideViews(this.coverView);
    }

    @Override
    public void setCoverUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11257).isSupported) {
            return;
        }
        // A null or empty url hides the cover instead of loading. Otherwise the cover is shown and
        // the image is requested by URI through the SimpleDraweeView.
        if (TextUtils.isEmpty(url)) {
            ViewUtils.hideViews(coverView);
        } else {
            ViewUtils.showViews(coverView);
            coverView.setImageURI(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11252).isSupported) {
            return;
        }
        // Only the play and back buttons register this as their listener in initViews; any other
        // id falls through with no action.
        if (v.getId() == R.id.play_btn) {
            if (callback != null) {
                callback.onPlayButtonClick();
            }
        } else if (v.getId() == R.id.back_iv) {
            onBackClick();
        }
    }

    private void onBackClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11251).isSupported) {
            return;
        }
        // Back and then exit are reported in that order, and only when a callback is set.
        if (callback != null) {
            callback.onBackPressed();
            callback.onExit();
        }
    }

    private void onPlayClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11245).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onPlayAreaClick();
        }
    }

    private void animateIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11253).isSupported) {
            return;
        }
        // Made VISIBLE before the fade starts so the alpha animation from 0 to 1 is actually
        // drawn.
        UIUtils.setViewVisibility(this, VISIBLE);
        getShowAnimator().start();
    }

    private void animateOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11241).isSupported) {
            return;
        }
        // When the toolbar is already hidden, no fade-out is started.
        if (getVisibility() == VISIBLE) {
            getDismissAnimator().start();
        }
    }

    private void unregisterBatteryReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11246).isSupported) {
            return;
        }
        if (batteryReceiver != null) {
            // Android throws when unregistering a receiver that is not registered; any throwable
            // is swallowed, and the field is cleared either way so a second release does nothing.
            try {
                getContext().unregisterReceiver(batteryReceiver);
            } catch (Throwable ignore) {

            }
            batteryReceiver = null;
        }

    }

    /**
     * Outside observer of seek events; it hears each event from the internal listener, which
     * handles its own state around that call.
     */
    public void setOnSSSeekBarChangeListener(SSSeekBar.SeekBarChangeListener listener) {
        this.seekBarListener = listener;
    }

    private SSSeekBar.SeekBarChangeListener seekBarListener;
    private SSSeekBar.SeekBarChangeListener seekBarChangeListener = new SSSeekBar.SeekBarChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser) {
            if (PatchProxy.proxy(new Object[]{seekBar, new Float(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    11225).isSupported) {
                return;
            }

            // During a drag only user-driven changes count. Outside a drag, every change,
            // programmatic or not, updates seekProgress and the time label.
            if (!seeking || fromUser) {
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                }
                seekProgress = progress;
                if (callback == null) return;
                // The callback converts the bar value to a media time, so the label follows the
                // thumb rather than playback.
                long t = callback.getTimeForProgress(seekProgress);
                if (currentTimeView != null) {
                    currentTimeView.setText(TimeFormatter.formatTime(t));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SSSeekBar seekBar) {
            if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 11226).isSupported) {
                return;
            }
            // Set before anyone is notified, so progress updates that arrive during these
            // callbacks are already filtered.
            seeking = true;
            if (seekBarListener != null) {
                seekBarListener.onStartTrackingTouch(seekBar);
            }
            if (callback != null) {
                callback.onSeekStart();
            }
        }

        @Override
        public void onStopTrackingTouch(SSSeekBar seekBar) {
            if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 11227).isSupported) {
                return;
            }
            // Cleared first so updateProgress resumes. The callback then hears that the drag
            // stopped and receives the last seekProgress as the position to seek to.
            seeking = false;
            if (seekBarListener != null) {
                seekBarListener.onStopTrackingTouch(seekBar);
            }
            if (seekBar != null) {
                if (callback != null) {
                    callback.onSeekStop();
                    callback.onSeekProgressChanged(seekProgress);
                }
            }
        }
    };

    private void onShowStateChanged() {
    }

    private void onHideBattery() {

    }

    private void onShowBattery() {

    }

    private void updateClock() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11239).isSupported) {
            return;
        }
        // A new formatter is built on each call; it gives 24-hour HH:mm in the default locale.
        String hourTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        if (clockView != null) {
            clockView.setText(hourTime);
        }
    }

    private void updateBatteryView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11238).isSupported) {
            return;
        }
        if (charging) {
            onShowBattery();
        } else {
            onHideBattery();
        }
    }

    /**
     * Built once and reused: a 160 ms alpha animation on this view from 0 to 1.
     */
    private Animator getShowAnimator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11254);
        if (result.isSupported) {
            return (Animator) result.result;
        }
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160);
        }
        return showAnimator;
    }

    private Animator getDismissAnimator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248);
        if (result.isSupported) {
            return (Animator) result.result;
        }
        // Built on first use. Its end listener sets the view to GONE, so a faded-out toolbar no
        // longer takes touches or space in the layout.
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(160);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11224).isSupported) {
                        return;
                    }
                    UIUtils.setViewVisibility(DefaultToolbarLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }
}
