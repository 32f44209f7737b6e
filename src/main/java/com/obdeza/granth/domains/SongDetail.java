package com.obdeza.granth.domains;

import java.io.Serializable;

/**
 * One song of an album: its name, its path on the media server and the album's artwork path.
 */
public class SongDetail implements Serializable {
    private String songName;
    private String songPath;
    private String thumbPath;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
