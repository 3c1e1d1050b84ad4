/*
 * Orders plugins by their position in the owner's plugin list, so sorting keeps registration
 * order.
 */
package com;

import java.util.Comparator;

class IndexComparator implements Comparator {
    final Registry3 owner;

    IndexComparator(final Registry3 owner) {
        this.owner = owner;
    }

    public int compare(Plugin o1, Plugin o2) {
        // indexOf is -1 for a plugin not in the list, so such plugins sort first.
        return Integer.valueOf(owner.plugins.indexOf(o1)).compareTo(Integer.valueOf(owner.plugins.indexOf(o2)));
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A non-Plugin argument causes a ClassCastException.
        return compare((Plugin) o1, (Plugin) o2);
    }
}
