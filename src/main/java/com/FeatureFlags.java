/*
 * Copies UiDefaults.roundedCorners into a mutable public flag at class initialization.
 */
package com;

public final class FeatureFlags
{
    public static boolean debugEnabled;
    
    static {
        FeatureFlags.debugEnabled = UiDefaults.roundedCorners;
    }
}
