/*
 * Immutable label and index pair tied to the ResourceIndex that created it; toString shows only
 * the label.
 */
package com;

class LabelEntry2 {
    public final String label;
    public final int index;
    final ResourceIndex owner;

    public LabelEntry2(ResourceIndex resourceIndex, String name, int id) {
        this.owner = resourceIndex;
        this.label = name;
        this.index = id;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
