package com.ss.android.videoshop.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.a.a.a_2;
import com.ss.android.videoshop.a.g;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the video player framework's per-screen context: one per Activity; it knows the
 * media view that plays last, passes its lifecycle to the lifecycle handler, and keeps play
 * listeners that hear every media view of the screen.
 */
public class VideoContext {
    private static final Map<Context, VideoContext> contexts = new WeakHashMap<>();
    private final List<g> listeners = new CopyOnWriteArrayList<>();
    private SimpleMediaView current;
    private boolean mute;
    private int screenOrientation;

    public static synchronized VideoContext a(Context context) {
        Context key = activityOf(context);
        VideoContext vc = contexts.get(key);
        if (vc == null) {
            vc = new VideoContext();
            contexts.put(key, vc);
        }
        return vc;
    }

    public static VideoContext getVideoContext(Context context) {
        return a(context);
    }

    private static Context activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        return c instanceof Activity ? c : context;
    }

    public void a(LifecycleOwner owner, a_2 handler) {
        if (owner != null) {
            a(owner.getLifecycle(), handler);
        }
    }

    public void a(Lifecycle lifecycle, final a_2 handler) {
        if (lifecycle == null || handler == null) {
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                handler.c(owner, VideoContext.this);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                handler.d(owner, VideoContext.this);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                handler.e(owner, VideoContext.this);
                owner.getLifecycle().removeObserver(this);
            }
        });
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

    public List<g> getListeners() {
        return listeners;
    }

    public void setCurrent(SimpleMediaView view) {
        current = view;
    }

    /** Whether the current video plays. */
    public boolean i() {
        return current != null && current.i();
    }

    /** Pauses the current video. */
    public void j() {
        if (current != null) {
            current.j();
        }
    }

    /** Resumes the current video. */
    public void e() {
        if (current != null && !current.i() && !current.m()) {
            current.g();
        }
    }

    /** Releases the current video. */
    public void n() {
        if (current != null) {
            current.n();
            current = null;
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
        if (current != null && current.getContext() instanceof Activity) {
            ((Activity) current.getContext()).setRequestedOrientation(orientation);
        }
    }
}
