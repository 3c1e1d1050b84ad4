/*
 * Immutable snapshot of a tile: two indices, a layout, two flags, and values read once from a
 * TrackSelector during construction, so later changes to the selector do not show here. getEntries
 * returns the internal array itself, so a caller writing into it changes this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class TileSpec {

    private final int primaryIndex;
    private final int secondaryIndex;
    private final Document3 layout;
    private final int firstCount;
    private final int secondCount;
    private final boolean enabledA;
    private final boolean enabledB;
    private final int sampleCount;
    private final KeyStroke2[] entries;

    public TileSpec(int primaryIndex, int secondaryIndex, @NotNull Document3 layout,
                    boolean enabledA, boolean enabledB, TrackSelector selector) {
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.layout = layout;
        this.enabledA = enabledA;
        this.enabledB = enabledB;

        // The selector is read in this order: takeCurrent, getNext, getPendingIndex, then channels
        // 0 to 3; a null selector throws NullPointerException.
        this.firstCount = selector.takeCurrent().getKind();
        this.secondCount = selector.getNext().getKind();
        this.sampleCount = selector.getPendingIndex();

        // There are always four entries, one for each selector channel index from 0 to 3.
        this.entries = new KeyStroke2[4];
        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = selector.channel(i).getKeyStroke();
        }
    }

    public int getPrimaryIndex() {
        return primaryIndex;
    }

    public int getSecondaryIndex() {
        return secondaryIndex;
    }

    public Document3 getLayout() {
        return layout;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public boolean isEnabledA() {
        return enabledA;
    }

    public boolean isEnabledB() {
        return enabledB;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public KeyStroke2[] getEntries() {
    	return entries;
    }

}
