/*
 * Video layer that places a CoverForePlayLayout over the player and acts as its callback.
 * a(Context, LayoutInflater) creates the view once, links it back to this layer and syncs the
 * sound icon. a(g) then reacts to the event types in eventTypes by showing, hiding or updating the
 * view. Taps come back through the PlayLayerCallback methods, which pass new request or event
 * objects to a(...) and d(...) and report sound changes to an optional listener. b(container)
 * clears the view's callback, so later taps are ignored.
 */
package com.ss.union.interactstory.video.layer.beforeplay;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.event.g;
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

public class ForePlayLayer extends com.ss.android.videoshop.g.a.b_2 implements ForePlayContract.PlayLayerCallback {

    private ForePlayContract.PlayLayerView view;
    private String coverUrl;
    /**
     * Starts from HeaderPicAdapter.muted. It is overwritten from h().g().i() when the view is
     * built, and onSoundClick flips it.
     */
    private boolean soundOn = HeaderPicAdapter.muted;
    private Context context;
    /**
     * When false, onPlayClick still runs its network check but then sends no request.
     */
    private boolean autoPlay = true;
    private ForePlayContract.PlayLayerListener listener;
    // video event types handled in a(g)
    private ArrayList<Integer> eventTypes = new ArrayList<Integer>() {
        {
            add(115);
            add(100);
            add(104);
            add(112);
            add(102);
            add(300);
            add(1100);
        }
    };

    public ForePlayLayer(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public ForePlayLayer(String coverUrl, boolean autoPlay) {
        this.coverUrl = coverUrl;
        this.autoPlay = autoPlay;
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        // Returns null instead of a list when either argument is missing; context then stays unset
        // for onPlayClick.
        if (context == null || inflater == null) return null;
        this.context = context;
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is built once and reused on later calls, so the constructor's cover URL only
        // applies to the first build.
        if (view == null) {
            view = new CoverForePlayLayout(context, coverUrl);
            view.setCallback(this);
        }
        // When h().g() is null, the previous soundOn value, initially HeaderPicAdapter.muted, sets
        // the icon.
        if (h().g() != null) {
            soundOn = h().g().i();
        }
        view.updateSoundIcon(soundOn);
        return Collections.<Pair<View, RelativeLayout.LayoutParams>>singletonList(new Pair<View, RelativeLayout.LayoutParams>((View) view, mainParams));
    }

    @Override
    public void b(com.ss.android.videoshop.g.b_2 container) {
        // Clearing the callback after super.b stops the detached view from calling back into this
        // layer.
        super.b(container);
        if (view != null) {
            view.setCallback(null);
        }
    }

    @Override
    public int c() {
        return LayerIds.layerType2;
    }

    @Override
    public ArrayList<Integer> d() {
        return eventTypes;
    }

    @Override
    public ViewGroup y_() {
        com.ss.android.videoshop.g.b_2 container = h();
        // Null when h() has no container.
        return container != null ? container.b() : null;
    }

    @Override
    public boolean a(g event) {
        Logger.d("ForePlayLayer", "handleVideoEvent:" + event.getType());
        switch (event.getType()) {
            case 115:
            case 102:
                // The view is shown only when z_() is non-null and its lifecycle is at least
                // RESUMED. This case returns straight away instead of breaking.
                if (z_() != null && z_().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    showView();
                }
                return super.a(event);
            case 112:
                hideView();
                break;
            case 100:
                // With no h().g(), the icon is drawn with true.
                view.updateSoundIcon(h().g() != null ? h().g().i() : true);
                break;
            case 104:
                view.updateSoundIcon(h().g() != null ? h().g().i() : true);
                break;
            case 1100:
                // Type 1100 is cast to VideoStateEvent, the class onSoundClick passes to d.
                VideoStateEvent stateEvent = (VideoStateEvent) event;
                view.updateSoundIcon(stateEvent
                        .getEnabled());
                break;
            case 300:
                // The event is cast to com.ss.android.videoshop.e.f and its a() flag goes to
                // setViewMuted. The back button and masks follow that flag.
                setViewMuted(((com.ss.android.videoshop.e.f) event).a());
                break;
        }
        return super.a(event);
    }

    private void setViewMuted(boolean fullscreen) {
        if (view == null) return;
        view.setMaskVisible(fullscreen);
    }

    @Override
    public void onPlayClick() {
        // When l.b(context) is false, a network-unavailable toast is shown and nothing else
        // happens. This uses the context stored by a(Context, LayoutInflater).
        if (!l.b(context)) {
            ToastUtils.show(context, context.getString(R.string.is_network_unavailable));
            return;
        }
        if (autoPlay) {
            // on a non-wifi connection ask before playing when the tip is enabled
            if (VideoPlayConfig.trafficTipEnabled && !l.a(context)) {
                // Request 207 is then sent only if the user taps continue in the dialog.
                showRetryDialog(context);
            } else {
                a(new com.ss.android.videoshop.b.a_2(207));
            }
        }
    }

    private void showRetryDialog(Context context) {
        TrafficDialog dialog = new TrafficDialog(context);
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a(new com.ss.android.videoshop.b.a_2(207));
            }
        });
        dialog.show();
    }

    @Override
    public void onSoundClick() {
        // The flip comes first, so soundOn holds the new state for the rest of the method.
        soundOn = !soundOn;
        // When h().f() or its w() is null, no stored info is updated, but the event and the
        // listener still receive the new value.
        com.ss.android.videoshop.d.b_2 videoInfo = h().f();
        if (videoInfo != null) {
            com.ss.android.videoshop.j.a_2 info = videoInfo.w();
            if (info != null) {
                info.a(soundOn);
                videoInfo.a(info);
            }
        }
        d(new VideoStateEvent(soundOn));
        if (listener != null) {
            listener.onSoundChanged(soundOn);
        }
    }

    @Override
    public void onReplayClick() {
        // The view calls this right after onBackClick on a back tap.
        d(new com.ss.android.videoshop.e.c_2(307));
    }

    @Override
    public void onBackClick() {
        n player = n();
        // With no player, or with d() false, nothing is sent here, though the view still goes on
        // to call onReplayClick.
        if (player != null && player.d()) {
            a(new com.ss.android.videoshop.b.a_2(104));
        }
    }

    @Override
    public ForePlayContract.PlayLayerListener getListener() {
        return listener;
    }

    /**
     * The view reads this through getListener on each tap, so it can be set or replaced at any
     * time.
     */
    public void setListener(ForePlayContract.PlayLayerListener listener) {
        this.listener = listener;
    }

    public void showView() {
        // Does nothing until a(Context, LayoutInflater) has built the view.
        if (view == null) return;
        view.show();
    }

    public void hideView() {
        view.hide();
    }
}
