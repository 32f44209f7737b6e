/*
 * Holds one track of PlayerPlaylist; CheerleaderPlayer hands getStreamUrl to MediaPlayer as the
 * data source, so a stream url that fails to load ends in the player's onError.
 */
package com.obdeza.granth.player;

/**
 * One playable track: its title, stream and artwork urls, and how it is served.
 */
public class SoundCloudTrack {
    private String title;
    /**
     * Must be set before CheerleaderPlayer.play reaches this track.
     */
    private String streamUrl;
    private String artworkUrl;
    private String trackType;
    private String originalFormat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public void setArtworkUrl(String artworkUrl) {
        this.artworkUrl = artworkUrl;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public void setOriginalFormat(String originalFormat) {
        this.originalFormat = originalFormat;
    }
}
