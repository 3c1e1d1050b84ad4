/*
 * Maps each Direction constant's ordinal to a fixed case number from 1 to 4 for use in switch
 * statements; any slot not set stays 0.
 */
package com;

class DirectionSwitchMap2 {

    static final int[] ordinalMap = new int[Direction.values().length];

    static {
        // Each lookup is guarded on its own, so a Direction constant absent at run time leaves
        // only its slot at 0 instead of failing class initialization.
        try {
            ordinalMap[Direction.up.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            ordinalMap[Direction.down.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            ordinalMap[Direction.left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}

        try {
            ordinalMap[Direction.right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
