package com;

public final class ThreadUtils {

    /**
     * Sleeps for the given time, ignoring interruption.
     *
     * @param millis the time to sleep, in milliseconds
     */
    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
