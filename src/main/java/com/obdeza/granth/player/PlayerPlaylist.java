package com.obdeza.granth.player;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list of tracks the player plays, with the index of the current track.
 */
public class PlayerPlaylist {
    private static final PlayerPlaylist instance = new PlayerPlaylist();
    private final List<SoundCloudTrack> tracks = new ArrayList<>();
    private int currentIndex = -1;

    public static PlayerPlaylist getInstance() {
        return instance;
    }

    public void emptyPlayList() {
        tracks.clear();
        currentIndex = -1;
    }

    public void addAll(List<SoundCloudTrack> list) {
        tracks.addAll(list);
    }

    public int size() {
        return tracks.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Null when nothing has been chosen yet.
     */
    public SoundCloudTrack getCurrentTrack() {
        return currentIndex >= 0 && currentIndex < tracks.size() ? tracks.get(currentIndex) : null;
    }
}
