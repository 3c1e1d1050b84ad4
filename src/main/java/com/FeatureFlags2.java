/*
 * Global switches held as mutable public static fields with their starting values.
 */
package com;

public final class FeatureFlags2 {
    public static boolean cacheEnabled = true;
    public static int level = 0;
    public static boolean debugEnabled = true;
    public static boolean strictMode = true;
    public static boolean verbose = true;
}
