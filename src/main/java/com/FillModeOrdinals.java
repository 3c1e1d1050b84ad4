package com;

class FillModeOrdinals
{
    static final int[] ordinalMap;
    
    static {
        ordinalMap = new int[ButtonBar.values().length];
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.none.ordinal()] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.fillFirst.ordinal()] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.fillMiddle.ordinal()] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.fillLast.ordinal()] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.fillFirstAndLast.ordinal()] = 5;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            FillModeOrdinals.ordinalMap[ButtonBar.fillAll.ordinal()] = 6;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
    }
}
