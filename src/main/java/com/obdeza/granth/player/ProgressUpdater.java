/*
 * Receives elapsed time and total time as strings, and progress as ints.
 */
package com.obdeza.granth.player;

public interface ProgressUpdater {
    void currentTime(String current);

    void totalTime(String total);

    void progress(int progress, int time);
}
