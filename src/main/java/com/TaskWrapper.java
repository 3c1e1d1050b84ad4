/*
 * Holds a Runnable and runs it on the calling thread through execute.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class TaskWrapper
{
    private final Runnable runnable;
    private static String[] cache;

    public TaskWrapper(@NotNull final Runnable runnable) {
        this.runnable = runnable;
    }
    public void execute() {
        this.runnable.run();
    }

    static {
        // The cache is replaced by a fresh four-slot array only when one is already present.
        if(getCache() != null)
        {
            setCache(new String[4]);
        }
    }

    public static void setCache(final String[] cache) {
        TaskWrapper.cache = cache;
    }

    public static String[] getCache() {
        return cache;
    }
}
