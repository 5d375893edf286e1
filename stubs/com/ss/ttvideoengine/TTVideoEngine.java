package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.ttvideoengine.utils.Error;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the video engine: decodes nothing. A source is "played" by advancing the position
 * with a Handler on the main looper; the listener hears prepared, render start, progress, pause
 * and complete. Preload tasks report done at once, with the cache directory as their path.
 */
public class TTVideoEngine {
    /** Playback callbacks. */
    public interface Listener {
        void onPrepared(TTVideoEngine engine);

        void onRenderStart(TTVideoEngine engine);

        void onProgress(TTVideoEngine engine, int positionMs, int durationMs);

        void onPaused(TTVideoEngine engine);

        void onCompletion(TTVideoEngine engine);

        void onError(TTVideoEngine engine, Error error);
    }

    /** Assumed length of a source; nothing is decoded, so the real length is unknown. */
    public static final int DEFAULT_DURATION_MS = 15000;
    private static final int TICK_MS = 500;

    private static final Map<Integer, Integer> intValues = new HashMap<>();
    private static final Map<Integer, String> stringValues = new HashMap<>();
    private static volatile DataLoaderListener dataLoaderListener;
    private static volatile String dnsHost;
    private static volatile boolean dataLoaderStarted;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> options = new HashMap<>();
    private final int playerType;
    private Listener listener;
    private String source;
    private int durationMs = DEFAULT_DURATION_MS;
    private int positionMs;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean muted;
    private final com.ss.ttm.player.PlaybackParams playbackParams = new com.ss.ttm.player.PlaybackParams();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs = Math.min(durationMs, positionMs + TICK_MS);
            if (listener != null) {
                listener.onProgress(TTVideoEngine.this, positionMs, durationMs);
            }
            if (positionMs >= durationMs) {
                if (looping) {
                    positionMs = 0;
                } else {
                    playing = false;
                    if (listener != null) {
                        listener.onCompletion(TTVideoEngine.this);
                    }
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public TTVideoEngine(Context context, int playerType) {
        this.playerType = playerType;
    }

    public static void setTTDNSServerHost(String host) {
        dnsHost = host;
    }

    public static void setStringValue(int key, String value) {
        stringValues.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        intValues.put(key, value);
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    public static void startDataLoader(Context context) {
        dataLoaderStarted = true;
    }

    /** Queues a preload: with no network video service here, it reports done at once. */
    public static void addTask(String key, PreloaderVidItem item) {
        if (item == null || item.callBackListener == null) {
            return;
        }
        PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(2);
        info.preloadDataInfo = new PreLoaderItemCallBackInfo.DataInfo();
        String dir = stringValues.get(0);
        info.preloadDataInfo.mLocalFilePath = dir == null ? key : new File(dir, key).getPath();
        item.callBackListener.preloadItemInfo(info);
    }

    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Sets what to play: a video id, a url or a local path. */
    public void setSource(String source) {
        this.source = source;
        prepared = false;
        positionMs = 0;
    }

    public String getSource() {
        return source;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIsMute(boolean muted) {
        this.muted = muted;
    }

    public boolean isMute() {
        return muted;
    }

    public void play() {
        if (playing) {
            return;
        }
        if (source == null || source.isEmpty()) {
            if (listener != null) {
                listener.onError(this, new Error("stand-in", -1, "no source"));
            }
            return;
        }
        playing = true;
        if (!prepared) {
            prepared = true;
            if (listener != null) {
                listener.onPrepared(this);
                listener.onRenderStart(this);
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onPaused(this);
        }
    }

    public void seekTo(int positionMs) {
        this.positionMs = Math.max(0, Math.min(durationMs, positionMs));
        if (listener != null) {
            listener.onProgress(this, this.positionMs, durationMs);
        }
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPlaybackTime() {
        return positionMs;
    }

    public com.ss.ttm.player.PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    public int getDuration() {
        return durationMs;
    }
}
