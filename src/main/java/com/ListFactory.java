/*
 * Builds NameFilter instances matching either by names or by keys, passing null for the other.
 */
package com;

public class ListFactory {

    public static StringFilter createByNames(String ... names) {
        return new NameFilter(names, null);
    }

    public static StringFilter createByKeys(String ... keys) {
        return new NameFilter(null, keys);
    }

}
