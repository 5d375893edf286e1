package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.t;

/**
 * Stand-in for ExoPlayer's simple player (not served here): plays one progressive source with the
 * platform MediaPlayer. a(source) prepares, a(float) sets the volume, a(int) the repeat mode
 * (0 off, 2 all), a(boolean) play-when-ready, f() releases.
 */
public class at {
    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private float volume = 1f;
    private boolean looping;

    at(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Prepares the source, replacing the one before. */
    public void a(t source) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setDataSource(context, source.getUri());
            player.setLooping(looping);
            player.setVolume(volume, volume);
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            android.util.Log.w("ExoPlayer", "prepare failed: " + source.getUri(), e);
            releasePlayer();
        }
    }

    /** Volume from 0 to 1. */
    public void a(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Repeat mode: 0 plays once, 1 (one) and 2 (all) loop the single source. */
    public void a(int repeatMode) {
        looping = repeatMode != 0;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** Plays when true (as soon as prepared), pauses when false. */
    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Releases the player. */
    public void f() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    /** Builder. */
    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public at a() {
            return new at(context);
        }
    }
}
