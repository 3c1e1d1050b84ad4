/*
 * Builds a table from each FillMode constant's ordinal to a fixed number, none 1 through fillAll
 * 6, so the numbers do not depend on enum declaration order.
 */
package com;

class FillModeOrdinals
{
    static final int[] ordinalMap;
    
    static {
        ordinalMap = new int[FillMode.values().length];
        // Each slot has its own try: a constant missing from FillMode at run time raises
        // NoSuchFieldError and leaves only its slot at 0.
        try {
            FillModeOrdinals.ordinalMap[FillMode.none.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[FillMode.fillFirst.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[FillMode.fillMiddle.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[FillMode.fillLast.ordinal()] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[FillMode.fillFirstAndLast.ordinal()] = 5;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[FillMode.fillAll.ordinal()] = 6;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
    }
}
