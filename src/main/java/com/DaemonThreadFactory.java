/*
 * Makes daemon threads, which never keep the JVM alive, and keeps a static name array that the
 * class initializer sets to a two-slot array if none is set.
 */
package com;

import java.util.concurrent.ThreadFactory;

import support.GuardException;

public class DaemonThreadFactory implements ThreadFactory
{
    private static String[] names;
    
    public Thread newThread(final Runnable target) {
        final String[] names = getNames();
        final Thread daemon = new Thread(target);
        final String[] array = names;
        // Daemon status must be set before start, which ThreadFactory leaves to the caller.
        daemon.setDaemon(true);
        if (array == null) {
            GuardException.setCounter(GuardException.getCounter() + 1);
        }
        return daemon;
    }
    
    public static void setNames(final String[] names) {
        DaemonThreadFactory.names = names;
    }
    
    public static String[] getNames() {
        return DaemonThreadFactory.names;
    }
    
    static {
        if (getNames() == null) {
            setNames(new String[2]);
        }
    }
}
