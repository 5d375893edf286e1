package com.ss.android.videoshop.g.a;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.event.g;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a layer of a media view: its views, the events it handles, the commands it sends. */
public abstract class b_2 {
    private com.ss.android.videoshop.g.b_2 host;
    final List<View> views = new ArrayList<>();

    /** Makes the layer's views. */
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return null;
    }

    /** Added to a host. */
    public void a(com.ss.android.videoshop.g.b_2 host) {
        this.host = host;
    }

    /** Removed from a host. */
    public void b(com.ss.android.videoshop.g.b_2 host) {
        this.host = null;
    }

    /** Layer type. */
    public abstract int c();

    /** Event types the layer handles. */
    public ArrayList<Integer> d() {
        return new ArrayList<>();
    }

    /** Container of the layer's views. */
    public ViewGroup y_() {
        return host == null ? null : host.b();
    }

    /** Handles an event; true when consumed. */
    public boolean a(g event) {
        return false;
    }

    /** Host. */
    public com.ss.android.videoshop.g.b_2 h() {
        return host;
    }

    /** Lifecycle of the screen the host is on. */
    public Lifecycle z_() {
        if (host == null) {
            return null;
        }
        Context context = host.b().getContext();
        return context instanceof LifecycleOwner ? ((LifecycleOwner) context).getLifecycle() : null;
    }

    /** Sends a command to the player. */
    public boolean a(com.ss.android.videoshop.b.a_2 command) {
        return host != null && host.a(command);
    }

    /** Sends an event to the host's layers. */
    public void d(g event) {
        if (host != null) {
            host.a(event);
        }
    }

    /** Player state. */
    public n n() {
        return host == null ? null : host.g();
    }

    /** Play entity. */
    public com.ss.android.videoshop.d.b_2 m() {
        return host == null ? null : host.f();
    }

    public List<View> getViews() {
        return views;
    }
}
