/*
 * A video player layer that shows a cover thumbnail, a play icon and a mute icon over the player.
 * One of two views behind LayerContract.LayerView is built for it, and the view calls back through
 * LayerContract.LayerCallback. Player events arriving in a(g) toggle the thumbnail and play icon
 * and resync the mute icon. Clicks return as onMuteClick and onPlayClick, which push mute state
 * into the host and pass play requests to the Listener. A static set of weak references links
 * attached instances, so a change in mute icon visibility reaches each of them. a(Context,
 * LayoutInflater) has to run before the event and click paths, which use view.
 */
package com.ss.union.interactstory.video.layer.homesingle;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.bytedance.common.utility.l;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.a.n;
import com.ss.android.videoshop.event.g;
import com.ss.android.videoshop.event.i;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.video.TrafficDialog;
import com.ss.union.interactstory.video.VideoPlayConfig;
import com.ss.union.interactstory.video.event.VideoStateEvent;
import com.ss.union.interactstory.video.layer.LayerIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Analytics extends com.ss.android.videoshop.g.a.b_2 implements LayerContract.LayerCallback {
    /**
     * Passed to each PatchProxy.proxy call. When that call reports isSupported, the method returns
     * there, with the proxy's result where one is returned, and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts muted. a(Context, LayoutInflater) may replace it from m().w().i(), and onMuteClick
     * flips it.
     */
    private boolean muted = true;
    /**
     * Kept by setMuteIconVisible and reapplied each time a(Context, LayoutInflater) runs.
     */
    private boolean muteIconVisible;
    private String coverUrl;
    /**
     * Null until the first a(Context, LayoutInflater) call builds it, then reused for the life of
     * this layer.
     */
    private LayerContract.LayerView view;
    private Context context;
    private Listener listener;
    /**
     * Fixed at construction and read only when the view is first built.
     */
    private int layoutType;
    private String title;
    /**
     * Shared by all instances so one layer can update the others. WeakReference keeps identity
     * equals, so each attach first drops cleared entries and this layer's old entry, then adds a
     * new one.
     */
    private static Set<WeakReference<Analytics>> instances = new HashSet<>();
    /**
     * Each type here has a matching case in a(g), and each case there is listed here, so the two
     * are changed together.
     */
    private ArrayList<Integer> eventTypes = new ArrayList<Integer>() {
        {
            add(115);
            add(100);
            add(104);
            add(106);
            add(112);
            add(102);
            add(1100);
            add(114);
            add(105);
            add(116);
            add(113);
            add(500);
        }
    };

    /**
     * Only stores the values; no view exists until a(Context, LayoutInflater) runs.
     */
    public Analytics(String coverUrl, int layoutType, boolean muteIconVisible, String title) {
        this.coverUrl = coverUrl;
        this.layoutType = layoutType;
        this.muteIconVisible = muteIconVisible;
        this.title = title;
    }

    // 922 selects the single video layout, any other type the collection layout
    public Analytics(String coverUrl, boolean muteIconVisible, String title) {
        this(coverUrl, 922, muteIconVisible, title);
    }

    /**
     * Returns the view with MATCH_PARENT params as an immutable one-item list. Later calls reuse
     * the same view but refresh the context, re-read mute state and reapply mute icon visibility.
     */
    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> a(final Context context, LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, layoutInflater}, this, changeQuickRedirect, false, 11201);
        if (result.isSupported) {
            return (List) result.result;
        }
        this.context = context;
        // The layer fills its host in both directions.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The layout gets this layer as its callback right after it is built, before it is
        // returned to the host.
        if (view == null) {
            view = layoutType == 922 ? new HomeSingleVideoLayout(context, coverUrl, title) : new HomeVideoCollectLayout(context, coverUrl, title);
            view.setLayer(this);
        }
        // Without m() the field keeps its last value, which is true on the first build.
        if (m() != null) {
            this.muted = m().w().i();
        }
        view.setMuted(this.muted);
        // Routed through setMuteIconVisible so the play icon is set together with the mute icon.
        setMuteIconVisible(muteIconVisible);

        return Collections.singletonList(new Pair<>((View) view, params));
    }

    /**
     * Expects view to exist. When visible, the mute icon shows and the play icon is hidden if
     * l.a(context) is true, otherwise shown. When not visible, both icons are hidden.
     */
    public void setMuteIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11209).isSupported) {
            return;
        }
        this.muteIconVisible = visible;
        if (visible) {
            view.showMuteButton();
            if (l.a(context)) {
                view.hidePlayButton();
            } else {
                view.showPlayButton();
            }
        } else {
            view.hideMuteButton();
            view.hidePlayButton();
        }
    }

    /**
     * Registers this layer in instances after the superclass attach. The pruning loop leaves at
     * most one entry per layer, so attaching twice does not notify a layer twice.
     */
    @Override
    public void a(com.ss.android.videoshop.g.b_2 host) {
        if (PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 11196).isSupported) {
            return;
        }
        super.a(host);
        for (Iterator<WeakReference<Analytics>> it = instances.iterator(); it.hasNext(); ) {
            Analytics instance = it.next().get();
            if (instance == null || instance == this) {
                it.remove();
            }
        }
        instances.add(new WeakReference<>(this));
    }

    /**
     * Both layouts report the same layer id.
     */
    @Override
    public int c() {
        return LayerIds.HOME_SINGLE;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list persist.
     */
    @Override
    public ArrayList<Integer> d() {
        return eventTypes;
    }

    /**
     * Handles the listed types, then returns whatever the superclass returns for the event. Other
     * types pass through the switch untouched.
     */
    @Override
    public boolean a(g event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11198);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int type = event.getType();
        switch (type) {
            // Sets this layer's own icon first, then gives the same visibility to every other
            // registered layer.
            case 500: {
                i taskResultEvent = (i) event;
                setMuteIconVisible(taskResultEvent.a());
                notifyOtherLayers(taskResultEvent);

            }
            break;
            // These types hide both the thumbnail and the play icon.
            case 105:
            case 112:
            case 114:
                view.hideThumbnail();
                view.hidePlayButton();
                break;
            case 102:
            case 113:
            case 115:
            case 116:
                // The thumbnail and network check are skipped when z_() is null or its lifecycle
                // has not reached CREATED.
                if (z_() != null && z_().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    view.showThumbnail();
                    handleNetworkState(l.d(context));
                }
                break;

            case 106: {
                handleNetworkState(l.d(context));
            }
            break;
            case 1100: {
                // The event's enabled flag drives the icon directly; the muted field is not
                // changed.
                VideoStateEvent stateEvent = (VideoStateEvent) event;
                view.setMuted(stateEvent.getEnabled());
            }
            break;
            case 100:
            case 104: {
                // Defaults to muted when h().g() is null. The muted field is left as it was.
                boolean muteState = true;
                if (h().g() != null) {
                    muteState = h().g().i();
                }
                view.setMuted(muteState);

            }
            break;
        }

        return super.a(event);
    }


    /**
     * If both state.f() and state.c() are true, the play icon is hidden. Otherwise an a_2 built
     * with 208 is passed to a(...) before the play icon is shown.
     */
    private void handleNetworkState(l.a_2 state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 11202).isSupported) {
            return;
        }
        if (state.f() && state.c()) {
            view.hidePlayButton();
        } else {
            a(new com.ss.android.videoshop.b.a_2(208));
            view.showPlayButton();
        }
    }


    /**
     * Null when h() returns no host.
     */
    @Override
    public ViewGroup y_() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11204);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        com.ss.android.videoshop.g.b_2 coreHost = h();
        return coreHost != null ? coreHost.b() : null;
    }

    /**
     * Flips the field, pushes it to the player, then tells the listener. For example, starting
     * muted, one click sends false to both applyMute and onMuteChanged.
     */
    @Override
    public void onMuteClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11200).isSupported) {
            return;
        }
        muted = !muted;
        applyMute(muted);
        if (listener != null) {
            listener.onMuteChanged(muted);
        }
    }

    /**
     * Expects h() to be non-null. Writes the flag into the config from h().f().w() and stores it
     * back. It then passes the flag to h().h() and, when present, h().g(), and finally dispatches
     * a VideoStateEvent carrying it. A null target is skipped.
     */
    public void applyMute(boolean muted) {
        if (PatchProxy.proxy(new Object[]{new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11207).isSupported) {
            return;
        }
        com.ss.android.videoshop.d.b_2 videoInfo = h().f();
        if (videoInfo != null) {
            com.ss.android.videoshop.j.a_2 config = videoInfo.w();
            if (config != null) {
                config.a(muted);
                videoInfo.a(config);
            }
        }
        if (h().h() != null) {
            h().h().a(muted);
            if (h().g() != null) {
                h().g().a(muted);
            }
        }
        d(new VideoStateEvent(muted));
    }


    /**
     * Only layers that went through a(host) are in the set, so an instance that was never attached
     * is not reached. Cleared references are passed over here but removed only on a later attach.
     */
    private void notifyOtherLayers(i event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11208).isSupported) {
            return;
        }
        for (WeakReference<Analytics> layerReference : instances) {
            Analytics instance = layerReference.get();
            if (instance != null && instance != Analytics.this) {
                instance.setMuteIconVisible(event.a());
            }
        }
    }

    /**
     * Checks run in order. It returns at once if n() exists and reports c(). If l.b(context) is
     * false, it shows the network unavailable toast and stops. If trafficTipEnabled is set and
     * l.a(context) is false, it asks through TrafficDialog; otherwise it plays right away.
     */
    @Override
    public void onPlayClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11203).isSupported) {
            return;
        }
        n videoLayerHost = n();
        if (videoLayerHost != null && videoLayerHost.c())
            return;

        if (!l.b(context)) {
            ToastUtils.show(context, context.getString(R.string.is_network_unavailable));
            return;
        }
        if (VideoPlayConfig.trafficTipEnabled && !l.a(context)) {
            showTrafficDialog(context);
        } else {
            dispatchPlay();
        }
    }

    private void showTrafficDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11197).isSupported) {
            return;
        }
        final TrafficDialog dialog = new TrafficDialog(context);
        // Only the continue listener is set here, and it leads to dispatchPlay.
        dialog.setContinueListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dispatchPlay();
            }
        });

        dialog.show();
    }

    private void dispatchPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11199).isSupported) {
            return;
        }
        Listener listener;
        // The field is read once into a local, so the null check and the call use the same
        // listener. With no listener, a play request does nothing.
        if ((listener = this.listener) != null) {
            listener.onPlay();
        }
    }


    /**
     * onPlay comes from dispatchPlay. onMuteChanged comes from onMuteClick with the new value, not
     * from direct calls to applyMute.
     */
    public interface Listener {
        void onPlay();

        void onMuteChanged(boolean mute);
    }

    /**
     * Null is accepted and turns off both callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCoverUrl(String coverUrl) {
        if (PatchProxy.proxy(new Object[]{coverUrl}, this, changeQuickRedirect, false, 11210).isSupported) {
            return;
        }
        // Before the view is built only the coverUrl field is updated, which is what a later
        // first build uses.
        this.coverUrl = coverUrl;
        if (this.view == null) {
            return;
        }
        this.view.setCoverUrl(coverUrl);
    }
}
