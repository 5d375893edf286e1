package com.ss.android.videoshop.layer.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.api.AudioController;
import com.ss.android.videoshop.api.LayerEventHandler;
import com.ss.android.videoshop.api.PlaybackState;
import com.ss.android.videoshop.api.VideoPlayer;
import com.ss.android.videoshop.command.LayerCommand;
import com.ss.android.videoshop.event.Event;
import com.ss.android.videoshop.event.g;
import com.ss.android.videoshop.info.VideoEntity;
import com.ss.android.videoshop.layer.LayerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video player framework's layer under its readable names; it is a layer of the
 * shortened-name framework, so a media view takes it like any other layer.
 */
public abstract class BaseLayer extends com.ss.android.videoshop.g.a.b_2 {
    /** Messages sent here reach handleMsg. */
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    private final VideoPlayer player = new VideoPlayer() {
        private final AudioController audio = new AudioController() {
            @Override
            public boolean isMuted() {
                n state = n();
                return state == null || state.i();
            }

            @Override
            public void setMuted(boolean muted) {
                n state = n();
                if (state != null) {
                    state.a(muted);
                }
            }
        };

        @Override
        public AudioController getAudioController() {
            return audio;
        }

        @Override
        public AudioController getMediaController() {
            return audio;
        }
    };

    public List<Pair<View, RelativeLayout.LayoutParams>> onCreateView(Context context, LayoutInflater inflater) {
        return null;
    }

    @Override
    public final List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return onCreateView(context, inflater);
    }

    public abstract int getLayerId();

    @Override
    public final int c() {
        return getLayerId();
    }

    public ArrayList<Integer> getEventTypes() {
        return new ArrayList<>();
    }

    @Override
    public final ArrayList<Integer> d() {
        return getEventTypes();
    }

    public LayerEventHandler getEventHandler() {
        return null;
    }

    public boolean handleEvent(Event event) {
        return false;
    }

    @Override
    public final boolean a(g event) {
        return handleEvent(event);
    }

    public void onUnbind(LayerBinding binding) {
        handler.removeCallbacksAndMessages(null);
        super.b((com.ss.android.videoshop.g.b_2) binding);
    }

    @Override
    public final void b(com.ss.android.videoshop.g.b_2 host) {
        onUnbind(host);
    }

    public void handleMsg(Message msg) {
    }

    public PlaybackState getPlaybackState() {
        return n();
    }

    public VideoEntity getVideoInfo() {
        return m();
    }

    public Lifecycle getLifecycleOwner() {
        return z_();
    }

    public VideoPlayer getVideoPlayer() {
        return player;
    }

    public void dispatchEvent(Event event) {
        if (event instanceof g) {
            d((g) event);
        }
    }

    public boolean sendCommand(LayerCommand command) {
        return a(command);
    }
}
