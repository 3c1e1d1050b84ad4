package com;

/** A zero-terminated string read from a {@link DatabaseReader}'s data, with the length it took there. */
class LabeledValue {
    public final String label;
    public final int index;
    final DatabaseReader owner;

    LabeledValue(DatabaseReader owner, String label, int index) {
        this.owner = owner;
        this.label = label;
        this.index = index;
    }

    @Override
    public String toString() {
        return label;
    }
}
