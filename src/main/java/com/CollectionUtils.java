/*
 * Stateless static helpers that copy, build, filter, merge and compare collections. Builders
 * return fresh ArrayLists sized up front, except that head can return its argument unchanged and
 * removeNulls edits the list it is given. The deep-copy helpers hand each element to
 * ReflectionUtil.cloneAnyQuietly, and deepCopyAll also rebuilds nested collections. The add
 * helpers test contains before every add and report whether anything was added.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectionUtils
{
    public static boolean isNullOrEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }
    
    /**
     * Returns the caller's own list when it already fits, so edits to the result then reach the
     * source; otherwise returns a copy. Example: size 5 and maxSize 3 give a new list of elements
     * 0 to 2.
     */
    public static <T> List<T> head(final List<T> list, final int maxSize) {
        return (list.size() <= maxSize) ? list : subListCopy(list, 0, maxSize);
    }
    
    /**
     * Copies the subList view so later changes to the source list do not show through the result.
     */
    public static <T> ArrayList<T> subListCopy(final List<T> list, final int from, final int to) {
        return new ArrayList<T>(list.subList(from, to));
    }
    
    /**
     * Passes each element from index from up to, but not including, to through
     * ReflectionUtil.cloneAnyQuietly. from equal to to gives an empty list; to below from makes
     * the ArrayList constructor throw on the negative capacity.
     */
    public static <T extends Cloneable> ArrayList<T> deepCopyRange(final List<T> list, final int from, final int to) {
        final ArrayList copy = new ArrayList(to - from);
        for (int index = from, inRange = (index < to) ? 1 : 0; inRange != 0; inRange = ((index < to) ? 1 : 0)) {
            copy.add(ReflectionUtil.cloneAnyQuietly(list.get(index)));
            ++index;
        }
        return (ArrayList<T>)copy;
    }
    
    public static <T> ArrayList<T> newListOf(final T... elements) {
        final ArrayList<Object> list = new ArrayList<Object>(elements.length);
        Collections.addAll(list, elements);
        return (ArrayList<T>)list;
    }
    
    /**
     * Drains the iterator, so it is exhausted afterwards.
     */
    public static <T> ArrayList<T> toList(final Iterator<T> iterator) {
        final ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            list.add(next);
        }
        return (ArrayList<T>)list;
    }
    
    /**
     * Checks contains before each add, so a value repeated in the array is added at most once;
     * returns true if any add reported a change. Example: an empty list given (a, a, b) ends as
     * [a, b].
     */
    public static <T> boolean addAllAbsent(final Collection<T> collection, final T... array) {
        boolean changed = false;
        for (final Object o : array) {
            if (!collection.contains(o)) {
                changed |= collection.add((T)o);
            }
        }
        return changed;
    }
    
    /**
     * Like addAllAbsent, but null elements are never added.
     */
    public static <T> boolean addAllNonNull(final Collection<T> collection, final T... array) {
        boolean changed = false;
        for (final Object o : array) {
            if (!collection.contains(o)) {
                if (o == null) {
                    continue;
                }
                changed |= collection.add((T)o);
            }
        }
        return changed;
    }
    
    public static <T> boolean addAllMissing(final Collection<T> collection, final Collection<T> source) {
        boolean changed = false;
        for (final Object next : source) {
            if (!collection.contains(next)) {
                changed |= collection.add((T)next);
            }
        }
        return changed;
    }
    
    /**
     * Collection form of addAllNonNull; null entries of source are skipped.
     */
    public static <T> boolean addAllNonNullMissing(final Collection<T> collection, final Collection<T> source) {
        boolean changed = false;
        for (final Object next : source) {
            if (!collection.contains(next)) {
                if (next == null) {
                    continue;
                }
                changed |= collection.add((T)next);
            }
        }
        return changed;
    }
    
    /**
     * Collection.remove drops one occurrence per argument: removing a from [a, a] leaves [a] and
     * returns true.
     */
    public static <T> boolean removeAll(final Collection<T> collection, final T... array) {
        boolean changed = false;
        for (final Object o : array) {
            changed |= collection.remove(o);
        }
        return changed;
    }
    
    /**
     * Shallow copy; null in gives null out rather than an empty list.
     */
    public static <T> ArrayList<T> copyOf(final Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        return new ArrayList<T>(collection);
    }
    
    /**
     * Null stays null; each element is replaced by what ReflectionUtil.cloneAnyQuietly returns for
     * it.
     */
    public static <T extends Cloneable> ArrayList<T> deepCopy(final Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        final ArrayList list = new ArrayList(collection.size());
        final Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext()) {
            final Cloneable cloneable = iterator.next();
            list.add(ReflectionUtil.cloneAnyQuietly(cloneable));
        }
        return (ArrayList<T>)list;
    }
    
    public static <T> ArrayList<T> newListFrom(final T... elements) {
        final ArrayList<Object> list = new ArrayList<Object>(elements.length);
        Collections.addAll(list, elements);
        return (ArrayList<T>)list;
    }
    
    /**
     * Nested collections are tested first and rebuilt recursively as ArrayLists, so a nested set
     * becomes a list and a Cloneable collection is rebuilt, not cloned; other Cloneable elements
     * are cloned and the rest are shared.
     */
    public static <T> ArrayList<T> deepCopyAll(final Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        final ArrayList<Object> list = new ArrayList<Object>(collection.size());
        final Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (next instanceof Collection) {
                list.add(deepCopyAll((Collection<Object>)next));
            }
            else if (next instanceof Cloneable) {
                list.add(ReflectionUtil.cloneAnyQuietly((Cloneable)next));
            }
            else {
                list.add(next);
            }
        }
        return (ArrayList<T>)list;
    }
    
    /**
     * Walks backwards so removing index i does not shift the indexes still to visit; [a, null,
     * null, b] becomes [a, b] in place, and the same list is returned.
     */
    public static <T> List<T> removeNulls(final List<T> list) {
        if (list == null) {
            return null;
        }
        for (int i = list.size() - 1; i >= 0; --i) {
            if (list.get(i) == null) {
                list.remove(i);
            }
        }
        return list;
    }
    
    public static boolean sameElements(final List list, final List other) {
        if (list == null && other == null) {
            return true;
        }
        // Reached with exactly one list null, so the inner test always returns false.
        if (list == null || other == null) {
            if (list != other) {
                return false;
            }
        }
        if (list.size() != other.size()) {
            return false;
        }
        // Checks containment both ways after matching sizes, but not counts: [a, a, b] and [a, b,
        // b] compare as equal.
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!other.contains(iterator.next())) {
                return false;
            }
        }
        return list.containsAll(other);
    }
    
    public static <T> ArrayList<String> mapToStrings(final List<T> list, final FileConverter<T> fileConverter) {
        final ArrayList<String> result = new ArrayList<String>(list.size());
        final Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            result.add(fileConverter.convert((T)next));
        }
        return result;
    }
    
    /**
     * Null entries become 0.
     */
    public static int[] toIntArray(final List<Integer> list) {
        final int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            final Integer value = list.get(i);
            array[i] = ((value != null) ? value : 0);
        }
        return array;
    }
    
    public static <T> ArrayList<T> newListFromArray(final T[] array) {
        final ArrayList<Object> list = new ArrayList<Object>(array.length);
        Collections.addAll(list, array);
        return (ArrayList<T>)list;
    }
    
    public static <T> ArrayList<T> fromDeque(final Deque<T> c) {
        return new ArrayList<T>(c);
    }
    
    /**
     * Keeps elements whose accept returns true, in the collection's iteration order.
     */
    public static <T> ArrayList<T> filter(final Collection<T> collection, final FileAcceptor<T> fileAcceptor) {
        final ArrayList<Object> list = new ArrayList<Object>(collection.size());
        for (final Object next : collection) {
            if (fileAcceptor.accept((T)next)) {
                list.add(next);
            }
        }
        return (ArrayList<T>)list;
    }
    
    public static <K, V> ArrayList<K> keysOf(final Map<K, V> map) {
        return new ArrayList<K>(map.keySet());
    }
    
    public static <K, V> ArrayList<V> valuesOf(final Map<K, V> map) {
        return new ArrayList<V>(map.values());
    }
    
    /**
     * Concatenates the value lists in entry order, keeping only the first occurrence of each
     * value: {x: [1, 2], y: [2, 3]} gives [1, 2, 3]. A null value list fails at values.size().
     */
    public static <K, V> ArrayList<V> flattenValues(final Map<K, List<V>> map) {
        final ArrayList list = new ArrayList(0);
        final Iterator<Map.Entry<K, List<V>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final List values = (List)iterator.next().getValue();
            list.ensureCapacity(list.size() + values.size());
            for (final Object next : values) {
                if (!list.contains(next)) {
                    list.add(next);
                }
            }
        }
        return (ArrayList<V>)list;
    }
    
    /**
     * Calls the factory for indexes 0 to count - 1 in order; count 0 gives an empty list and a
     * negative count makes the ArrayList constructor throw.
     */
    public static <T> List<T> generate(final int count, final IndexedFactory<T> indexedFactory) {
        final ArrayList c = new ArrayList(count);
        for (int index = 0, inRange = (index < count) ? 1 : 0; inRange != 0; inRange = ((index < count) ? 1 : 0)) {
            c.add(indexedFactory.getItem(index));
            ++index;
        }
        return c;
    }
}
