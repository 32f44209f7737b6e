package com.obdeza.granth.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.obdeza.granth.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one player: plays the stream urls of PlayerPlaylist with a MediaPlayer, tells the
 * activity and fragment listeners of play, pause and buffering, and sends the progress listener
 * the times and progress about once a second while playing.
 */
public class CheerleaderPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final long PROGRESS_INTERVAL = 1000;
    private static CheerleaderPlayer instance;

    private final PlayerPlaylist playlist = PlayerPlaylist.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private PlaybackListener activityListener;
    private PlaybackListener fragmentListener;
    private ProgressUpdater progressUpdater;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            sendProgress();
            if (isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private CheerleaderPlayer() {
    }

    public static CheerleaderPlayer getControllerInstance(Context context) {
        if (instance == null) {
            instance = new CheerleaderPlayer();
        }
        return instance;
    }

    /**
     * The listener of the full-screen player, which clears it with null when destroyed. On a
     * rotation the old screen is destroyed before the new one sets its own. The same holds for the
     * controls bar's fragment listener.
     */
    public void setActivityListener(PlaybackListener listener) {
        activityListener = listener;
    }

    public void setFragmentListener(PlaybackListener listener) {
        fragmentListener = listener;
    }

    public void registerProgressListener(ProgressUpdater updater) {
        progressUpdater = updater;
    }

    /**
     * Drops this progress listener, unless another one has been registered since.
     */
    public void unregisterProgressListener(ProgressUpdater updater) {
        if (progressUpdater == updater) {
            progressUpdater = null;
        }
    }

    /**
     * Prepares and starts the track at this position of the playlist.
     */
    public void play(int position) {
        if (position < 0 || position >= playlist.size()) {
            return;
        }
        playlist.setCurrentIndex(position);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        for (PlaybackListener listener : listeners()) {
            listener.onBufferingStarted();
        }
        try {
            mediaPlayer.setDataSource(playlist.getCurrentTrack().getStreamUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.i("Cannot play " + playlist.getCurrentTrack() + ": " + e);
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Resumes the current track, or starts it when it was never prepared.
     */
    public void play() {
        if (prepared) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                started();
            }
        } else if (playlist.getCurrentTrack() != null) {
            play(playlist.getCurrentIndex());
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            for (PlaybackListener listener : listeners()) {
                listener.onPause();
            }
        }
    }

    /**
     * The next track; after the last one comes the first.
     */
    public void next() {
        if (playlist.size() > 0) {
            play((playlist.getCurrentIndex() + 1) % playlist.size());
        }
    }

    /**
     * The previous track; before the first one comes the last.
     */
    public void previous() {
        if (playlist.size() > 0) {
            play((playlist.getCurrentIndex() - 1 + playlist.size()) % playlist.size());
        }
    }

    public void seekTo(int milliseconds) {
        if (prepared) {
            mediaPlayer.seekTo(milliseconds);
            sendProgress();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public SoundCloudTrack getCurrentTrack() {
        return playlist.getCurrentTrack();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        for (PlaybackListener listener : listeners()) {
            listener.onBufferingEnded();
        }
        mp.start();
        started();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        next();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        for (PlaybackListener listener : listeners()) {
            listener.onBufferingEnded();
            listener.onPause();
        }
        return true;
    }

    private void started() {
        for (PlaybackListener listener : listeners()) {
            listener.onPlay(playlist.getCurrentTrack());
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void sendProgress() {
        if (progressUpdater != null && prepared) {
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            progressUpdater.currentTime(Utilities.milliSecondsToTimer(position));
            progressUpdater.totalTime(Utilities.milliSecondsToTimer(duration));
            progressUpdater.progress(Utilities.getProgressPercentage(position, duration), duration);
        }
    }

    private List<PlaybackListener> listeners() {
        List<PlaybackListener> listeners = new ArrayList<>();
        if (activityListener != null) {
            listeners.add(activityListener);
        }
        if (fragmentListener != null) {
            listeners.add(fragmentListener);
        }
        return listeners;
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
