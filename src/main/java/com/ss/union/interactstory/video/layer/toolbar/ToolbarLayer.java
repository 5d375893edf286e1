/*
 * Drives a video player's overlay toolbar: it builds the toolbar view, reacts to player events and
 * handler messages, and turns taps on the view into player commands, orientation changes and mute
 * changes. The view calls back into this layer through ToolbarCallback, and an optional
 * ToolbarControls listener is told about several of those taps. Visibility state lives in
 * controlsShown and fullscreen. setControlsVisible is the only place that changes controlsShown,
 * and it either arms or cancels a delayed message 1001 whose handling hides the toolbar again.
 * onCreateView should run before events arrive, since it creates toolbarView and stores the
 * context that the click handlers use.
 */
package com.ss.union.interactstory.video.layer.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.api.LayerEventHandler;
import com.ss.android.videoshop.api.PlaybackState;
import com.ss.android.videoshop.command.LayerCommand;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.event.BaseEvent;
import com.ss.android.videoshop.event.DualFlagEvent;
import com.ss.android.videoshop.event.Event;
import com.ss.android.videoshop.event.IntValueEvent;
import com.ss.android.videoshop.event.ProgressEvent;
import com.ss.android.videoshop.info.VideoEntity;
import com.ss.android.videoshop.layer.LayerBinding;
import com.ss.android.videoshop.layer.base.BaseLayer;
import com.ss.ttm.player.PlaybackParams;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.adapter.HeaderPicAdapter;
import com.ss.union.interactstory.video.TrafficDialog;
import com.ss.union.interactstory.video.VideoPlayConfig;
import com.ss.union.interactstory.video.event.VideoStateEvent;
import com.ss.union.interactstory.video.layer.LayerIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToolbarLayer extends BaseLayer implements ToolbarContract.ToolbarCallback {

    /**
     * Stored in onCreateView and null until then; onSoundClick returns early in that case.
     */
    private Context context;

    /**
     * Changed only by setFullscreen from event 300. It decides whether hiding really hides the
     * view and whether showing arms the auto-hide.
     */
    private boolean fullscreen = false;
    /**
     * When true, event 106 also calls showSettings, which hides the cover.
     */
    private boolean autoHide = false;
    /**
     * Passed to the view's setCoverUrl in onCreateView. getTitle does not read it; it reads the
     * title from the video extras instead.
     */
    private String title = "";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView only when still null, so a later onCreateView reuses the same view
     * and its state.
     */
    ToolbarContract.ToolbarView toolbarView;
    /**
     * Last value passed to setControlsVisible. onHalfScreenClick toggles from it, and event 304
     * shows controls only when it is false. In windowed mode it can be false while the view is
     * still visible, because hiding then leaves the view shown.
     */
    boolean controlsShown;
    /**
     * Optional observer set through setToolbarListener. Every use is null-checked, so the layer
     * works without one.
     */
    ToolbarContract.ToolbarControls listener;

    public ToolbarLayer() {
    }

    /**
     * title goes to the cover in onCreateView, and autoHide is read when event 106 arrives.
     */
    public ToolbarLayer(boolean autoHide, String title) {
        this.autoHide = autoHide;
        this.title = title;
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> onCreateView(Context context, LayoutInflater inflater) {
        // When the proxy result is supported, its value is cast and returned in place of the body.
        // The other value-returning methods follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, inflater}, this, changeQuickRedirect, false, 11271);
        if (result.isSupported) return
                (List<Pair<View, RelativeLayout.LayoutParams>>)result.result;
        // Returning null gives the layer no view. If no view was created earlier, toolbarView
        // stays null, and setBuffer, setProgress and showLoading then return early.
        if (context == null || inflater == null) {
            return null;
        }
        Logger.d("ToolbarLayer", "onCreateView context:" + context.getClass().getSimpleName());
        this.context = context;
        // The toolbar covers the whole layer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (toolbarView == null) {
            toolbarView = new DefaultToolbarLayout(context);
        }
        toolbarView.setCallback(this);
        // The mute icon starts from the shared flag in HeaderPicAdapter. It is overridden by the
        // player's audio controller when one exists, so with a player attached the icon follows
        // the real audio state.
        boolean mute = HeaderPicAdapter.muted;
        if (getVideoPlayer().getAudioController() != null) {
            mute = getVideoPlayer().getAudioController().isMuted();
        }
        toolbarView.setMuteIcon(mute);
        toolbarView.setCoverUrl(title);
        // The toolbar starts hidden. Events 104, 112 and 304, message 1002 or a half-screen tap
        // make it visible through setControlsVisible.
        toolbarView.setToolbarVisible(false);
        return Collections.singletonList(new Pair<View, RelativeLayout.LayoutParams>((View) toolbarView, layoutParams));
    }


    @Override
    public void onUnbind(LayerBinding binding) {
        if (PatchProxy.proxy(new Object[]{binding}, this, changeQuickRedirect, false, 11269).isSupported)
            return;
        // After the base unbind, the view's callback is cleared so it stops calling into a layer
        // that is no longer bound. The view itself is kept for a later onCreateView.
        super.onUnbind(binding);
        if (toolbarView != null) {
            toolbarView.setCallback(null);
        }
    }

    @Override
    public int getLayerId() {
        return LayerIds.TOOLBAR;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        return eventTypes;
    }

    @Override
    public LayerEventHandler getEventHandler() {
        return eventHandler;
    }

    /**
     * Event types this layer registers for with its host; handleEvent's switch decides what each
     * one does to the toolbar.
     */
    private ArrayList<Integer> eventTypes = new ArrayList<Integer>() {
        {
            add(101);
            add(106);
            add(104);
            add(107);
            add(109);
            add(108);
            add(200);
            add(102);
            add(300);
            add(201);
            add(304);
            add(100);
            add(116);
            add(307);
            add(112);
            add(115);
            add(105);
            add(1100);
        }
    };

    /**
     * Returned by getEventHandler; it adds no members beyond LayerEventHandler.
     */
    private ToolbarEventListener eventHandler = new ToolbarEventListener() {
    };

    @Override
    public boolean handleEvent(Event event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11284);
        if (result.isSupported) return ((Boolean)result.result).booleanValue();
        // A null event goes straight to the base class, so the switch never dereferences it.
        if (event == null) return super.handleEvent(event);
        switch (event.getType()) {
            case 115:
            case 101:
                // The toolbar is hidden only while the host lifecycle is at least RESUMED.
                // showLoading runs in either case and calls the view's release.
                if (getLifecycleOwner() != null && getLifecycleOwner().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    setControlsVisible(false);
                }
                showLoading();
                break;
            case 102:
            case 1004:
                setControlsVisible(false);
                break;
            case 200:
                ProgressEvent progressEvent = (ProgressEvent) event;
                setProgress(progressEvent.getPosition(), progressEvent.getDuration());
                break;
            case 300:
                // This flag drives the layout switch and every fullscreen-dependent branch below.
                DualFlagEvent fullscreenEvent = (DualFlagEvent) event;
                setFullscreen(fullscreenEvent.isFullscreen());
                break;
            case 108:
                IntValueEvent bufferEvent = (IntValueEvent) event;
                setBuffer(bufferEvent.getValue());
                break;
            case 1100:
                VideoStateEvent videoStateEvent = (VideoStateEvent) event;
                // The event's enabled flag is shown as the muted state, matching the new muted
                // flag that onSoundClick dispatches.
                toolbarView.setMuteIcon(videoStateEvent.getEnabled());
                break;
            case 307:
                Logger.d("ToolbarLayer","VIDEO_LAYER_EVENT_FULLSCREEN_BACK_PRESSED");
                // A fullscreen back press forces portrait; setOrientation does nothing if the
                // activity already requests portrait.
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 107:
                // The toolbar hides on this event only in fullscreen; in windowed mode it stays as
                // it is.
                if (fullscreen) {
                    setControlsVisible(false);
                }
                break;
            case 304:
                // Reshows only a hidden fullscreen toolbar, so an already visible one does not
                // restart its auto-hide delay.
                if (fullscreen && !controlsShown) {
                    setControlsVisible(true);
                }
                break;
            case 105:
                resetControls();
                break;
            case 106:
                // Cancels any pending auto-hide first, then refreshes the play icon and hides the
                // play button. With autoHide set, the cover is hidden too.
                onSeekStart();
                resetControls();
                hideControls();
                if (autoHide) {
                    showSettings();
                }
                break;
            case 104:
                // Without an audio controller, the icon defaults to muted.
                boolean mute = true;
                if (getVideoPlayer().getAudioController() != null) {
                    mute = getVideoPlayer().getAudioController().isMuted();
                }
                toolbarView.setMuteIcon(mute);
                // In fullscreen, the play button hides and the toolbar is scheduled to hide after
                // the delay. In windowed mode, the play button and toolbar are shown, and
                // setControlsVisible cancels any pending hide instead of arming it.
                if(fullscreen) {
                    hideControls();
                    onSeekStop();
                }else {
                   showControls();
                   setControlsVisible(true);
                }
                resetControls();
                break;
            case 112:
                // Windowed mode only; in fullscreen the toolbar is shown by event 304 and by taps
                // instead.
                if(!fullscreen) {
                    setControlsVisible(true);
                }
                break;
            default:
                break;
        }
        return super.handleEvent(event);
    }

    private void showControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11288).isSupported) return;
        toolbarView.showPlayButton();
    }

    private void hideControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11272).isSupported) return;
        toolbarView.hidePlayButton();
    }

    /**
     * Hides the view's cover; it is reached from event 106 only when autoHide is set.
     */
    private void showSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11265).isSupported) return;
       toolbarView.hideCover();
    }

    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11291).isSupported)
            return;
        // The base handling runs first, and then the toolbar's own message codes.
        super.handleMsg(msg);
        // 1001 hides the toolbar, 1002 shows it
        switch (msg.what) {
            case 1001:
                setControlsVisible(false);
                break;
            case 1002:
                setControlsVisible(true);
                break;
            default:
                break;
        }
    }


    /**
     * Windowed mode cancels the pending hide, shows the toolbar, and shows the play button only
     * while playing. Fullscreen shows the toolbar but hides the play button. If playback is
     * running, setControlsVisible then arms the three-second hide.
     */
    void setFullscreen(boolean fullscreen) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (fullscreen ? 1 : 0))}, this, changeQuickRedirect, false, 11292).isSupported)
            return;
        // The field is set before setControlsVisible runs below, because that method branches on
        // it.
        this.fullscreen = fullscreen;
        toolbarView.applyFullscreenLayout(fullscreen);

        if (!fullscreen) {
            onSeekStart();
            setControlsVisible(true);
            if(isPlaying()) {
                showControls();
            }else {
                hideControls();
            }

        } else {
            setControlsVisible(true);
            hideControls();
        }
    }

    /**
     * Refreshes the view's play icon; called for events 104, 105 and 106.
     */
    void resetControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11262).isSupported)
            return;

        toolbarView.updatePlayIcon();
    }

    /**
     * Showing always makes the view visible. It then arms the auto-hide when fullscreen and
     * playing, and cancels it otherwise. Hiding hides the view only in fullscreen. Either way, a
     * BaseEvent 1000 or 1001 is dispatched for the new state. Trace for fullscreen playback: true
     * leads to onSeekStop, then message 1001 after 3000 ms, then handleMsg, then
     * setControlsVisible(false), which hides the view and dispatches 1001.
     */
    public void setControlsVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, false, 11279).isSupported)
            return;
        // The flag is recorded even in windowed mode, where hiding does not touch the view.
        controlsShown = visible;
        if (visible) {
            toolbarView.setToolbarVisible(true);
            PlaybackState playbackState = getPlaybackState();
            if (playbackState != null && fullscreen && playbackState.isPlaying()) {
                onSeekStop();
            } else {
                onSeekStart();
            }
        } else {
            if(fullscreen)
            toolbarView.setToolbarVisible(false);
        }
        dispatchEvent(new BaseEvent(visible ? 1000 : 1001));
    }

    void setBuffer(int value) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 11261).isSupported)
            return;
        // Guards against buffer events that arrive before onCreateView has created the view.
        if (toolbarView == null)
            return;

        toolbarView.setBufferProgress(value);
    }

    void setProgress(long position, long duration) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(position), Long.valueOf(duration)}, this, changeQuickRedirect, false, 11287).isSupported)
            return;
        if (toolbarView == null)
            return;

        // Position and duration are passed to the view unchanged.
        toolbarView.updateProgress(position, duration);
    }

    void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11275).isSupported)
            return;
        if (toolbarView == null)
            return;
        // Both loading events, 101 and 115, end here.
        toolbarView.release();
    }

    @Override
    public void onSeekStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11293).isSupported)
            return;
        // hide the toolbar again after three seconds
        if (handler != null) {
            handler.removeMessages(1001);
            Message msg = handler.obtainMessage(1001);
            handler.sendMessageDelayed(msg, 3000);
        }
    }

    @Override
    public void onSeekStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11276).isSupported)
            return;
        // Cancels the delayed hide armed by onSeekStop, so a shown toolbar stays until something
        // else hides it.
        if (handler != null) {
            handler.removeMessages(1001);
        }
    }

    @Override
    public void onHalfScreenClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11263).isSupported)
            return;
        // Toggles from the recorded flag. In windowed mode, hiding leaves the view visible, so the
        // tap only flips the state and dispatches the event.
        setControlsVisible(!controlsShown);
    }

    @Override
    public void onPlayButtonClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11268).isSupported)
            return;
        // Nothing happens without a playback state.
        PlaybackState playbackState = getPlaybackState();
        if (playbackState == null)
            return;
        // When not playing and there is no network, a toast is shown and nothing else happens.
        // With traffic tips on and no Wi-Fi, the mobile-data dialog is shown, and its continue
        // button sends command 207. Otherwise only the listener's updatePlayIcon is called.
        if (!playbackState.isPlaying()) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show(context, context.getString(R.string.is_network_unavailable));
                return;
            }

            if (listener != null) {
                listener.updatePlayIcon();
            }
            if(VideoPlayConfig.trafficTipEnabled && !NetworkUtils.isWifi(context)) {
                showMobileDataDialog(context);
                return;
            }

        } else {
            // When playing, command 208 is sent and then the listener's release is called.
            LayerCommand command = new LayerCommand(208);

            sendCommand(command);
            if (listener != null) {
                listener.release();
            }
        }
    }

    private void showMobileDataDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11281).isSupported)
            return;

        // A new dialog is built on each tap, and its continue button is the only thing here that
        // sends a command.
        TrafficDialog dialog = new TrafficDialog(context);
        dialog.setContinueListener(new View.OnClickListener() {
            // The anonymous listener carries its own redirect field, separate from the layer's.
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11260).isSupported)
                    return;

                sendCommand(new LayerCommand(207));
            }
        });
        dialog.show();
    }

    @Override
    public void onPlayAreaClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11274).isSupported)
            return;
        PlaybackState playbackState = getPlaybackState();
        if (playbackState == null)
            return;
        // The listener's cover is hidden only when playback is both playing and playable; other
        // taps do nothing here.
        if (playbackState.isPlaying() && playbackState.isPlayable()) {
            if (listener != null) {
                listener.hideCover();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11277).isSupported)
            return;
        PlaybackState playbackState = getPlaybackState();
        if (playbackState == null)
            return;
        // Back press sends command 104 only while playback is paused; otherwise this layer ignores
        // it.
        if (playbackState.isPaused()) {
            sendCommand(new LayerCommand(104));
        }
    }

    @Override
    public void onSeekProgressChanged(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, 11282).isSupported)
            return;
        // progress is a percentage converted through getTimeForProgress. When the duration is
        // unknown, the command carries 0.
        long time = getTimeForProgress(progress);
        sendCommand(new LayerCommand(209, Long.valueOf(time)));
    }

    @Override
    public void onSoundClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11286).isSupported)
            return;
        if (context == null)
            return;
        // The current mute flag comes from the shared VideoContext and is inverted. Both
        // controllers are updated only when a media controller exists, but the event and the
        // listener are notified either way.
        boolean mute = VideoContext.getVideoContext(context).isMute();
        if (getVideoPlayer().getMediaController() != null) {
            getVideoPlayer().getMediaController().setMuted(!mute);
            getVideoPlayer().getAudioController().setMuted(!mute);
        }

        // The dispatched flag is the new muted state, so it is true after muting. The listener
        // receives the same flag through setToolbarVisible.
        dispatchEvent(new VideoStateEvent(!mute));
        if (listener != null) {
            listener.setToolbarVisible(!mute);
        }
    }

    @Override
    public void onOrientationClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11283).isSupported)
            return;
        // With a non-Activity context, this tap does nothing, including the listener call.
        if (context instanceof Activity) {
            // Landscape flips to portrait. Any other requested orientation, including unspecified,
            // flips to landscape.
            int or = ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

            if(listener != null) {
                listener.showPlayButton();
            }
            setOrientation(or);
        }
    }

    @Override
    public void onExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11280).isSupported)
            return;
        // 307 is the type that handleEvent treats as a fullscreen back press and answers with a
        // switch to portrait.
        dispatchEvent(new BaseEvent(307));
        if(listener != null) {
            listener.hidePlayButton();
        }
    }


    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 11289).isSupported)
            return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The request is skipped when the activity already asks for this orientation, so
            // VideoContext is updated only on a real change.
            if (activity.getRequestedOrientation() != orientation) {
                activity.setRequestedOrientation(orientation);
                VideoContext.getVideoContext(context).setScreenOrientation(orientation);
            }
        }
    }

    @Override
    public long getTimeForProgress(float progress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, 11266);
        if (result.isSupported) return ((Long)result.result).longValue();
        PlaybackState playbackState = getPlaybackState();
        long duration = 0L;
        if (playbackState != null) {
            duration = playbackState.getDuration();
        }
        // A missing playback state, or a zero or negative duration, maps every progress to 0.
        if (duration > 0) {
            // Example: progress 25 with duration 200000 gives 25 * 200000 / 100 = 50000. The
            // result is narrowed to int before it is widened back to long.
            return (int) (progress * duration * 1.0f / 100);
        } else {
            return 0;
        }
    }

    @Override
    public int getBufferProgress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11270);
        if (result.isSupported) return ((Integer)result.result).intValue();
        PlaybackState playbackState = getPlaybackState();
        // -1 is returned when there is no playback state or no playback params.
        int buffer = -1;
        if (playbackState != null) {
            PlaybackParams nowPlaybackParams = playbackState.getPlaybackParams();
            if (nowPlaybackParams != null) {
                // Playback speed is scaled by 100, so a speed of 1.0 returns 100 and 1.5 returns
                // 150.
                buffer = (int) (nowPlaybackParams.getSpeed() * 100);
            }
        }
        return buffer;
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11290);
        if (result.isSupported) return ((Boolean)result.result).booleanValue();
        PlaybackState playbackState = getPlaybackState();
        // A missing playback state counts as not playing.
        return playbackState != null && playbackState.isPlaying();
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11285);
        if (result.isSupported) return (String)result.result;
        VideoEntity videoInfo = getVideoInfo();
        String videoTitle = "";
        if (videoInfo != null) {
            Bundle bundle = videoInfo.getExtras();
            if (bundle != null) {
                // A missing entity, missing extras or missing key all give an empty string.
                videoTitle = bundle.getString("video_title", "");
            }
        }
        return videoTitle;
    }

    /**
     * May be called at any time; passing null clears the listener, and every use checks for null.
     */
    public void setToolbarListener(ToolbarContract.ToolbarControls controls) {
        this.listener = controls;
    }

}
