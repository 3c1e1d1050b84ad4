package com;

/**
 * A named, indexed entry belonging to an IpLocationDatabase; its string form is the name.
 */
class NamedEntry {
    public final String name;
    public final int index;
    final IpLocationDatabase owner;
    public NamedEntry(IpLocationDatabase owner, String name, int index) {
        this.owner = owner;
        this.name = name;
        this.index = index;
    }
    @Override
    public String toString() {
        return name;
    }
}
