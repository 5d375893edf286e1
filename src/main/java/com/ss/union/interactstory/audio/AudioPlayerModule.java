/*
 * Exposes four audio players to a JavaScript bridge, keyed by the slot numbers 1 to 4 that callers
 * pass as "index". The constructor builds the players and then the shared data source factory and
 * media source. ttPlayAudio loads a URL into one slot and then sets its volume, its repeat mode
 * and a true flag. ttSetVolumeAudio, ttResumeAudio and ttPauseAudio act on whatever that slot
 * already holds. Each bridge call reads its arguments from one JSON object, and release() must be
 * the last call because players is null afterwards.
 */
package com.ss.union.interactstory.audio;

import android.net.Uri;
import android.util.SparseArray;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.bridge.a.b_2;
import com.bytedance.sdk.bridge.a.c_2;
import com.bytedance.sdk.bridge.a.d_2;
import com.google.android.exoplayer2.at;
import com.google.android.exoplayer2.f.ae;
import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.upstream.q;
import com.ss.union.core.AppContextHolder;

import org.json.JSONObject;

public class AudioPlayerModule {
    /**
     * Every method first offers its call to PatchProxy with this field. When the result is marked
     * isSupported, the method returns at once, with result.result where it has a return value, and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.google.android.exoplayer2.upstream.h.a_2 mediaDataSourceFactory;
    /**
     * Holds exactly four entries, keys 1 to 4, from construction until release() empties it and
     * sets it to null.
     */
    private SparseArray<at> players;
    /**
     * One instance is shared by all four slots. It is built lazily once and reused for every URL,
     * turning each parsed Uri into the value handed to a player.
     */
    private p mediaSource;

    public AudioPlayerModule() {
        players = new SparseArray<>();
        players.put(1, new at.a_2(AppContextHolder.getApplication()).a());
        players.put(2, new at.a_2(AppContextHolder.getApplication()).a());
        players.put(3, new at.a_2(AppContextHolder.getApplication()).a());
        players.put(4, new at.a_2(AppContextHolder.getApplication()).a());
        prepareSources();
    }

    private void prepareSources() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7331).isSupported) {
            return;
        }
        // Both steps are guarded by null checks, so the repeated call from ttPlayAudio only
        // creates what is still missing. The factory comes first because the media source is
        // constructed from it.
        if (mediaDataSourceFactory == null) {
            mediaDataSourceFactory = new q(AppContextHolder.getApplication(), ae.a(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName()));
        }
        if (mediaSource == null) {
            mediaSource = new t.a_2(mediaDataSourceFactory);
        }
    }

    public at getPlayer(int playerType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(playerType)}, this, changeQuickRedirect, false, 7327);
        if (result.isSupported) {
            return (at) result.result;
        }
        // Keys outside 1 to 4, for example 0 or 5, give null, and every bridge method treats null
        // as a silent no-op.
        return players.get(playerType);
    }

    @c_2(a = "ttPlayAudio", b = "public")
    public void ttPlayAudio(@b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                            @d_2(a = "__all_params__") JSONObject allParams) {
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7329).isSupported) {
            return;
        }
        Logger.d("AudioPlayerModule", "ttPlayAudio all_params=" + allParams.toString());
        try {
            String currentUrl = allParams.optString("url");
            // optInt yields 0 when index is missing, and slot 0 does not exist. Such a call
            // therefore ends at the null check below without any reply to bridgeContext.
            int index = allParams.optInt("index");
            // A missing volume comes back from optDouble as NaN, which the check below uses to
            // keep the player's current volume. A missing loop reads as false, giving mode 0.
            float volume = (float) allParams.optDouble("volume");
            boolean repeat = allParams.optBoolean("loop");
            Uri uri = Uri.parse(currentUrl);
            prepareSources();
            at player = getPlayer(index);
            if (player == null) {
                return;
            }
            player.a(mediaSource.a(uri));
            if (!Float.isNaN(volume)) { player.a(volume); }
            // repeat mode: 2 repeats all, 0 plays once
            player.a(repeat ? 2 : 0);
            player.a(true);
            if (bridgeContext != null) {
                JSONObject retData = new JSONObject();
                // This reply is reached only when every step above succeeded. An exception
                // anywhere in the try is printed, and the bridge gets no reply.
                bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(retData, "initMediaSource success"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @c_2(a = "ttSetVolumeAudio", b = "public")
    public void ttSetVolumeAudio(@b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                                 @d_2(a = "__all_params__") JSONObject allParams) {
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7325).isSupported) {
            return;
        }
        Logger.d("AudioPlayerModule", "ttSetVolumeAudio all_params=" + allParams.toString());
        try {
            int index = allParams.optInt("index");
            float volume = (float) allParams.optDouble("volume");
            // After release() players is null, so this lookup throws, and the catch below prints
            // the exception instead of returning early.
            at player = getPlayer(index);
            if (player == null) {
                return;
            }
            player.a(volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @c_2(a = "ttResumeAudio", b = "public")
    void ttResumeAudio(@b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                       @d_2(a = "__all_params__") JSONObject allParams) {
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7326).isSupported) {
            return;
        }
        Logger.d("AudioPlayerModule", "ttResumeAudio all_params=" + allParams.toString());
        try {
            int index = allParams.optInt("index");
            at player = getPlayer(index);
            if (player == null) {
                return;
            }
            player.a(true);
            if (bridgeContext != null) {
                JSONObject retData = new JSONObject();
                bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(retData, "play success"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @c_2(a = "ttPauseAudio", b = "public")
    void ttPauseAudio(@b_2 com.bytedance.sdk.bridge.model.BridgeContext bridgeContext,
                      @d_2(a = "__all_params__") JSONObject allParams) {
        if (PatchProxy.proxy(new Object[]{bridgeContext, allParams}, this, changeQuickRedirect, false, 7330).isSupported) {
            return;
        }
        Logger.d("AudioPlayerModule", "ttPauseAudio all_params=" + allParams.toString());
        try {
            int index = allParams.optInt("index");
            at player = getPlayer(index);
            if (player == null) {
                return;
            }
            // Mirrors ttResumeAudio but passes false. The reply text differs, while the returned
            // JSON data is the same empty object.
            player.a(false);
            if (bridgeContext != null) {
                JSONObject retData = new JSONObject();
                bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a.a(retData, "stop success"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7328).isSupported) {
            return;
        }
        Logger.d("AudioPlayerModule", "releasePlayer ==");
        try {
            // length is read once before the loop, and f() is called on each player before the
            // array is cleared.
            for (int i = 0, length = players.size(); i < length; i++) {
                players.valueAt(i).f();
            }
            players.clear();
            // With players null, a second release() throws inside the try and the exception is
            // printed. Later bridge calls fail the same way.
            players = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
