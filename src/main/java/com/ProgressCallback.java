/*
 * Callback contract for reporting progress, checking availability against a limit, and resetting.
 */
package com;

public interface ProgressCallback {

    void report(int notesPlayed, String whatPlaying, String currentState, long totalBytes);

    boolean isAvailable(long maxBars);

    void reset();
}
