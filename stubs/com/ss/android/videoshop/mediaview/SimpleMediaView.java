package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.a.a_2;
import com.ss.android.videoshop.a.d_2;
import com.ss.android.videoshop.a.f;
import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.e.c_2;
import com.ss.android.videoshop.d.b_2;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the video player framework's media view: holds layers (their views stacked in
 * this view), plays its entity on a stand-in engine and tells layers (events) and listeners
 * (callbacks) what happens: 100 play, 101 prepare, 106 prepared, 112 render start, 109 buffer end,
 * 114 playing, 200 progress, 104 pause, 102 complete, 113 error, 115 release.
 */
public class SimpleMediaView extends RelativeLayout {
    private final List<com.ss.android.videoshop.g.a.b_2> layers = new ArrayList<>();
    private final List<g> listeners = new CopyOnWriteArrayList<>();
    private final com.ss.android.videoshop.g.b_2 host = new com.ss.android.videoshop.g.b_2(this);
    private final State state = new State();
    private b_2 entity;
    private TTVideoEngine engine;
    private d_2 engineFactory;
    private f playConfiger;
    private com.ss.android.videoshop.datasource.a_2 urlConstructor;
    private a_2 attachListener;
    private boolean loop;
    private boolean completed;
    private boolean fullscreen;

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final class State implements n, com.ss.android.videoshop.api.VideoEngine {
        @Override
        public boolean d() {
            return engine != null && engine.isPlaying();
        }

        @Override
        public boolean c() {
            return fullscreen;
        }

        @Override
        public boolean i() {
            return entity != null ? entity.w().i() : VideoContext.a(getContext()).isMute();
        }

        @Override
        public boolean isPlaying() {
            return d();
        }

        @Override
        public long getCurrentPosition() {
            return SimpleMediaView.this.getCurrentPosition();
        }

        @Override
        public boolean isPlayable() {
            return entity != null;
        }

        @Override
        public boolean isPaused() {
            return engine != null && !engine.isPlaying() && !completed;
        }

        @Override
        public long getDuration() {
            return engine == null ? 0 : engine.getDuration();
        }

        @Override
        public com.ss.ttm.player.PlaybackParams getPlaybackParams() {
            return engine == null ? null : engine.getPlaybackParams();
        }

        @Override
        public void a(boolean mute) {
            if (entity != null) {
                entity.w().a(mute);
            }
            VideoContext.a(getContext()).setMute(mute);
            if (engine != null) {
                engine.setIsMute(mute);
            }
        }
    }

    public n getState() {
        return state;
    }

    /** The entity, for the layer host (no bean name: Kotlin callers in apply blocks would read it as a property). */
    public b_2 playEntity() {
        return entity;
    }

    public void setPlayEntity(b_2 entity) {
        if (this.entity != entity) {
            n();
        }
        this.entity = entity;
        completed = false;
    }

    /** Sets the entity (the flag is the caller's; playing starts with g()). */
    public void a(b_2 entity, boolean flag) {
        setPlayEntity(entity);
    }

    public void setPlayUrlConstructor(com.ss.android.videoshop.datasource.a_2 constructor) {
        urlConstructor = constructor;
    }

    public void setVideoEngineFactory(d_2 factory) {
        engineFactory = factory;
    }

    public void setVideoPlayConfiger(f configer) {
        playConfiger = configer;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    public void setAttachListener(a_2 listener) {
        attachListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachListener != null) {
            attachListener.a();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachListener != null) {
            attachListener.b();
        }
    }

    /** Adds layers (a layer of a type already present is skipped). */
    public void a(com.ss.android.videoshop.g.a.b_2... added) {
        if (added == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (com.ss.android.videoshop.g.a.b_2 layer : added) {
            if (layer == null || b(layer.c()) != null) {
                continue;
            }
            layers.add(layer);
            layer.a(host);
            List<Pair<View, LayoutParams>> views = layer.a(getContext(), inflater);
            if (views != null) {
                for (Pair<View, LayoutParams> pair : views) {
                    if (pair.first.getParent() == null) {
                        addView(pair.first, pair.second != null ? pair.second
                                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    }
                    layer.getViews().add(pair.first);
                }
            }
        }
    }

    /** Layer of a type, or null. */
    public com.ss.android.videoshop.g.a.b_2 b(int type) {
        for (com.ss.android.videoshop.g.a.b_2 layer : layers) {
            if (layer.c() == type) {
                return layer;
            }
        }
        return null;
    }

    /** Removes the layer of a type. */
    public void a(int type) {
        com.ss.android.videoshop.g.a.b_2 layer = b(type);
        if (layer == null) {
            return;
        }
        for (View v : layer.getViews()) {
            removeView(v);
        }
        layer.getViews().clear();
        layers.remove(layer);
        layer.b(host);
    }

    /** Adds a play listener. */
    public void a(g listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a play listener. */
    public void b(g listener) {
        listeners.remove(listener);
    }

    /** Sends an event to the layers that handle its type. */
    public void a(com.ss.android.videoshop.event.g event) {
        if (event == null) {
            return;
        }
        for (com.ss.android.videoshop.g.a.b_2 layer : new ArrayList<>(layers)) {
            List<Integer> types = layer.d();
            if (types != null && types.contains(event.getType())) {
                layer.a(event);
            }
        }
    }

    /** Sends an event to the layers (readable name). */
    public void notifyEvent(com.ss.android.videoshop.event.Event event) {
        if (event instanceof com.ss.android.videoshop.event.g) {
            a((com.ss.android.videoshop.event.g) event);
        }
    }

    /** Adds layers given as a list. */
    public void a(List<com.ss.android.videoshop.g.a.b_2> added) {
        if (added != null) {
            a(added.toArray(new com.ss.android.videoshop.g.a.b_2[0]));
        }
    }

    public void addLayers(com.ss.android.videoshop.g.a.b_2... added) {
        a(added);
    }

    public com.ss.android.videoshop.g.a.b_2 getLayer(int type) {
        return b(type);
    }

    public void play() {
        g();
    }

    public void pause() {
        j();
    }

    public boolean isPlaying() {
        return i();
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void setGone() {
        setVisibility(GONE);
    }

    private final java.util.Map<com.ss.android.videoshop.api.VideoEventListener, g> adapters = new java.util.HashMap<>();

    /** Adds a play listener under its readable callbacks. */
    public void addVideoListener(final com.ss.android.videoshop.api.VideoEventListener listener) {
        if (listener == null || adapters.containsKey(listener)) {
            return;
        }
        g adapter = new g.a_2() {
            @Override
            public void g(n s, b_2 e) {
                listener.onVideoPlay(state, e);
            }

            @Override
            public void a(n s, b_2 e, int position, int duration) {
                listener.onProgressUpdate(state, e, position, duration);
            }

            @Override
            public void k(n s, b_2 e) {
                listener.onVideoCompleted(state, e);
            }

            @Override
            public void a(n s, b_2 e, Error error) {
                listener.onError(state, e, error);
            }
        };
        adapters.put(listener, adapter);
        a(adapter);
    }

    public void removeVideoListener(com.ss.android.videoshop.api.VideoEventListener listener) {
        g adapter = adapters.remove(listener);
        if (adapter != null) {
            b(adapter);
        }
    }

    private void fire(int type) {
        a(new c_2(type));
    }

    private List<g> allListeners() {
        List<g> all = new ArrayList<>(listeners);
        for (g l : VideoContext.a(getContext()).getListeners()) {
            if (!all.contains(l)) {
                all.add(l);
            }
        }
        return all;
    }

    private void ensureEngine() {
        if (engine != null) {
            return;
        }
        VideoContext vc = VideoContext.a(getContext());
        engine = engineFactory != null ? engineFactory.a(getContext(), 0, entity, vc) : null;
        if (engine == null) {
            engine = new TTVideoEngine(getContext(), 0);
        }
        engine.setListener(new TTVideoEngine.Listener() {
            @Override
            public void onPrepared(TTVideoEngine e) {
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_PREPARED);
            }

            @Override
            public void onRenderStart(TTVideoEngine e) {
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_RENDER_START);
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_BUFFER_END);
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_PLAYING);
            }

            @Override
            public void onProgress(TTVideoEngine e, int position, int duration) {
                a(new com.ss.android.videoshop.event.ProgressEvent(position, duration));
                for (g l : allListeners()) {
                    l.a(state, entity, position, duration);
                }
            }

            @Override
            public void onPaused(TTVideoEngine e) {
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_PAUSE);
                for (g l : allListeners()) {
                    l.a(state, entity);
                }
            }

            @Override
            public void onCompletion(TTVideoEngine e) {
                completed = true;
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_COMPLETE);
                for (g l : allListeners()) {
                    l.k(state, entity);
                }
            }

            @Override
            public void onError(TTVideoEngine e, Error error) {
                fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_ERROR);
                for (g l : allListeners()) {
                    l.a(state, entity, error);
                }
            }
        });
    }

    /** Plays (or resumes) the entity. */
    public void g() {
        if (entity == null || (engine != null && engine.isPlaying())) {
            return;
        }
        boolean fresh = engine == null || completed;
        ensureEngine();
        VideoContext.a(getContext()).setCurrent(this);
        engine.setLooping(loop);
        engine.setIsMute(state.i());
        if (fresh) {
            completed = false;
            engine.setSource(entity.getSource());
            if (entity.c() > 0) {
                engine.seekTo((int) entity.c());
            }
            fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_START);
            fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_PREPARE);
        } else {
            fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_PLAY_RESUME);
        }
        for (g l : allListeners()) {
            l.g(state, entity);
        }
        engine.play();
    }

    /** Pauses. */
    public void j() {
        if (engine != null) {
            engine.pause();
        }
    }

    /** Playing. */
    public boolean i() {
        return engine != null && engine.isPlaying();
    }

    /** Played to the end. */
    public boolean m() {
        return completed;
    }

    /** Releases the engine. */
    public void n() {
        if (engine == null) {
            return;
        }
        engine.release();
        engine = null;
        fire(com.ss.android.videoshop.event.g.VIDEO_LAYER_EVENT_VIDEO_RELEASE);
        for (g l : allListeners()) {
            l.b(state, entity);
        }
    }

    public void seekTo(long positionMs) {
        if (engine != null) {
            engine.seekTo((int) positionMs);
        } else if (entity != null) {
            entity.a(positionMs);
        }
        // Seek completion is reported here at once, always with success true. It reaches only the
        // listeners added through addVideoListener, not the ones added with a(g).
        for (com.ss.android.videoshop.api.VideoEventListener l : new ArrayList<>(adapters.keySet())) {
            l.onVideoSeekComplete(state, entity, true);
        }
    }

    public long getCurrentPosition() {
        return engine == null ? 0 : engine.getCurrentPlaybackTime();
    }

    /** Runs a layer's command. */
    public boolean execCommand(com.ss.android.videoshop.b.a_2 command) {
        if (command == null) {
            return false;
        }
        switch (command.getCommand()) {
            case com.ss.android.videoshop.b.a_2.PLAY:
                g();
                return true;
            case com.ss.android.videoshop.b.a_2.PAUSE:
                j();
                return true;
            case com.ss.android.videoshop.b.a_2.SEEK:
                if (command.getParam() instanceof Number) {
                    seekTo(((Number) command.getParam()).longValue());
                }
                return true;
            case com.ss.android.videoshop.b.a_2.ENTER_FULLSCREEN:
            case com.ss.android.videoshop.b.a_2.EXIT_FULLSCREEN:
                fullscreen = command.getCommand() == com.ss.android.videoshop.b.a_2.ENTER_FULLSCREEN;
                a(new com.ss.android.videoshop.e.f(fullscreen));
                return true;
            default:
                return false;
        }
    }
}
