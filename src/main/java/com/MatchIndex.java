package com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An index for searchable entries.
 */
public final class MatchIndex {
    /** The first row searched, from the top of the history (0, or less with a history). */
    int top;

    private final List<Tick> entries = new ArrayList<>();
    private final Map<CharSlice, List<Pair2<Integer, Integer>>> rangesByKey = new HashMap<>();
    private int index = 0;
    private static final String assertMessage;

    static {
        // Decodes the assertion message.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 62;
                    break;
                case 1:
                    mask = 97;
                    break;
                case 2:
                    mask = 72;
                    break;
                case 3:
                    mask = 77;
                    break;
                case 4:
                    mask = 51;
                    break;
                case 5:
                    mask = 80;
                    break;
                default:
                    mask = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (89 ^ mask));
        }
        assertMessage = new String(chars).intern();
    }

    /**
     * Returns the ranges recorded for the given text, relative to its start,
     * or null if none were recorded.
     *
     * @param text the text to look up
     * @return the recorded ranges, or null if there are none
     */
    public List<Pair2<Integer, Integer>> findRanges(CharSlice text) {
        if (text instanceof OffsetCharSlice) {
            OffsetCharSlice offsetText = (OffsetCharSlice) text;
            List<Pair2<Integer, Integer>> ranges = rangesByKey.get(offsetText.getBase());
            if (ranges != null) {
                List<Pair2<Integer, Integer>> windowRanges = new ArrayList<>();
                for (Pair2<Integer, Integer> range : ranges) {
                    Pair2<Integer, Integer> window = intersectRange(range,
                            offsetText.getBaseOffset(),
                            offsetText.getBaseOffset() + offsetText.length()
                    );
                    if (window != null) {
                        windowRanges.add(Pair2.of(window.first - offsetText.getBaseOffset(),
                                window.second - offsetText.getBaseOffset()
                        ));
                    }
                }
                return windowRanges;
            }
            return null;
        }
        return rangesByKey.get(text);
    }

    private @Nullable Pair2<Integer, Integer> intersectRange(@NotNull Pair2<Integer, Integer> range,
                                                             int startOffset, int endOffset) {
        int start = Math.max(range.first, startOffset);
        int end = Math.min(range.second, endOffset);
        if (start < end) {
            return Pair2.of(start, end);
        }
        return null;
    }

    /**
     * Adds an entry to the index.
     *
     * @param steps        the text steps calculated for reaching the matching range
     * @param startIndex   the starting matching index of the entry
     * @param endIndex     the ending matching index of the entry
     */
    public void addEntry(ArrayList<TextStep> steps, int startIndex, int endIndex) {
        if (steps.size() > 1) {
            Pair2<Integer, Integer> range = Pair2.of(startIndex, steps.get(0).text.length());
            addRange(steps.get(0).text, range);
        } else {
            Pair2<Integer, Integer> range = Pair2.of(startIndex, endIndex + 1);
            addRange(steps.get(0).text, range);
        }
        for (int i = 1; i < steps.size() - 1; i++) {
            Pair2<Integer, Integer> fullRange = Pair2.of(0, steps.get(i).text.length());
            addRange(steps.get(i).text, fullRange);
        }
        if (steps.size() > 1) {
            Pair2<Integer, Integer> range = Pair2.of(0, endIndex + 1);
            addRange(steps.get(steps.size() - 1).text, range);
        }
        entries.add(new Tick(steps, startIndex, endIndex, entries.size() + 1, top));
    }

    private void addRange(CharSlice text, Pair2<Integer, Integer> range) {
        if (rangesByKey.containsKey(text)) {
            rangesByKey.get(text).add(range);
        } else {
            rangesByKey.put(text, new ArrayList<>(List.of(range)));
        }
    }

    /**
     * Returns a list of all entries in the index.
     *
     * @return the entries in this index
     */
    public @NotNull List<Tick> getEntries() {
        return entries;
    }

    /**
     * Returns the current tick in the index.
     *
     * @return the current tick
     * @throws AssertionError if the index is empty
     */
    public @NotNull Tick current() {
        ensureNotEmpty();
        return entries.get(index);
    }

    /**
     * Advances to the next tick in the index and returns it.
     *
     * @return the next tick
     * @throws AssertionError if the index is empty
     */
    public @NotNull Tick next() {
        ensureNotEmpty();
        index = (index + 1) % entries.size();
        return current();
    }

    /**
     * Moves to the previous tick in the index and returns it.
     *
     * @return the previous tick
     * @throws AssertionError if the index is empty
     */
    public @NotNull Tick previous() {
        ensureNotEmpty();
        index = (index + entries.size() - 1) % entries.size();
        return current();
    }

    private void ensureNotEmpty() {
        if (entries.isEmpty()) {
            throw new AssertionError(assertMessage);
        }
    }

    /**
     * Clears the index.
     */
    public void clear() {
        rangesByKey.clear();
        entries.clear();
        index = 0;
    }
}
