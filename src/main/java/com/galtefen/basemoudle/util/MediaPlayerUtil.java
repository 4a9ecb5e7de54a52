package com.galtefen.basemoudle.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared player: a new clip replaces the one playing.
 */
public class MediaPlayerUtil {
    private static final MediaPlayerUtil instance = new MediaPlayerUtil();
    private MediaPlayer mediaPlayer;

    public interface OnPlayFinishListener {
        void onFinish();
    }

    public static MediaPlayerUtil getMediaPlayer() {
        return instance;
    }

    /**
     * Plays the clip at url from its start; listener.onFinish runs when it has played to its end.
     */
    public void player(String url, OnPlayFinishListener listener) {
        // Releases the previous player, so only one clip plays at a time.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback starts only when preparation ends.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> listener.onFinish());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            LOG.e("MediaPlayerUtil " + url + " " + e);
            // The half-built player is released, and the listener is not called on this path.
            stopPlay();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            // A released MediaPlayer cannot be reused, so the field is cleared and the next clip
            // builds a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
