/*
 * Live collection view of an IdentityMap's values. Iteration, size, contains and clear all go
 * straight to the map, so changes show through in both directions.
 */
package com;

import java.util.AbstractCollection;
import java.util.Iterator;

final class MapValuesView extends AbstractCollection {
    final IdentityMap map;

    MapValuesView(IdentityMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return this.map.valueIterator();
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public boolean contains(Object v) {
        return this.map.containsValue(v);
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
