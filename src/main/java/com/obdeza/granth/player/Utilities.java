package com.obdeza.granth.player;

import java.util.Locale;

public class Utilities {

    /**
     * Milliseconds as "m:ss", e.g. 65000 gives "1:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The percent of the track played, 0 when the duration is not known.
     */
    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        return totalDuration <= 0 ? 0 : (int) (currentDuration * 100 / totalDuration);
    }

    /**
     * The position in milliseconds of a percent of the track.
     */
    public static int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
