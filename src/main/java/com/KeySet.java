/*
 * Live key view of an IdentityMap: iteration, size, membership, removal and clearing each delegate
 * to the map, so changes on either side show in the other.
 */
package com;

import java.util.AbstractSet;
import java.util.Iterator;

final class KeySet extends AbstractSet {
    final IdentityMap map;

    KeySet(IdentityMap<?, ?> map) {
        super();
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return this.map.keyIterator();
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public boolean contains(Object k) {
        return this.map.containsKey(k);
    }

    @Override
    public boolean remove(Object o) {
        return this.map.removeKey(o) != null;
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
