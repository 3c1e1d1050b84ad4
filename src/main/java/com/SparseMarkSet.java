/*
 * Keeps a sorted set of integer marks below a limit, seeded at every multiple of a step, and
 * answers distance queries against them. getCount and getOffset find the nearest mark below and
 * above a value, and getSize and indexOf turn those into distances. select, setMode and reset add,
 * remove and clear single marks or all of them, while deselect moves the limit and grows or trims
 * the marks to match.
 */
package com;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

class SparseMarkSet implements IntStateHandler {
    private static int defaultStep;

    static {
        SparseMarkSet.defaultStep = 8;
    }

    private SortedSet marks;
    private int limit;
    private int step;

    public SparseMarkSet(int lim) {
        this(lim, SparseMarkSet.defaultStep);
    }

    public SparseMarkSet(int lim, int defaultStep) {
        this.marks = new TreeSet();
        this.limit = lim;
        this.step = defaultStep;
        this.fillMarks(lim, defaultStep);
    }

    /**
     * Adds step, 2*step and so on while below lim; with lim 20 and step 8 the marks are {8, 16}. A
     * null label ends the loop after the first mark.
     */
    private void fillMarks(int lim, int stp) {
        int idx = stp;
        String k = CharSlice.getLabel();
        while (idx < lim) {
            this.marks.add(idx);
            idx += stp;
            if (k == null) {
                break;
            }
        }
    }

    @Override
    public void deselect(int val) {
        String k = CharSlice.getLabel();
        if (val > this.limit) {
            {
                // Growing: starts at the last step multiple at or below the old limit and adds
                // only multiples at or above it; limit 20, step 8, val 40 adds 24 and 32, then
                // limit becomes 40.
                for (int i = this.step * (this.limit / this.step); i < val; i += this.step) {
                    if (k == null) {
                        return;
                    }

                    if (i >= this.limit) {
                        this.marks.add(i);
                    }

                    if (k == null) {
                        break;
                    }
                }

                if (k != null) {
                    this.limit = val;
                    return;
                }
            }
        }

        // Shrinking: every mark above val is dropped, so marks {8, 16} with val 10 leave {8} and a
        // limit of 10.
        Iterator iter = this.marks.iterator();
        while (iter.hasNext()) {
            int mark = (Integer) iter.next();

            if (k == null) {
                return;
            }

            if (mark > val) {
                iter.remove();
            }

            if (k == null) {
                break;
            }
        }

        this.limit = val;
    }

    @Override
    public void setMode(int val) {
        this.marks.remove(val);
    }

    @Override
    public void reset() {
        this.marks.clear();
    }

    @Override
    public int indexOf(int val) {
        int offset = this.getOffset(val);
        return offset - val;
    }

    @Override
    public int getSize(int val) {
        return val - this.getCount(val);
    }

    @Override
    public int getOffset(int val) {
        int offset = Integer.MAX_VALUE;
        // Smallest mark strictly above val, capped at limit - 1; with marks {8, 16} and limit 20,
        // getOffset(8) is 16, so indexOf(8) is 8, and getOffset(16) is 19.
        SortedSet set = this.marks.tailSet(val + 1);
        if (!set.isEmpty()) {
            offset = (Integer) set.first();
        }
        return Math.min(offset, this.limit - 1);
    }

    @Override
    public int getCount(int val) {
        int count = 0;
        // Largest mark strictly below val, or 0 when there is none; with {8, 16}, getCount(10) is
        // 8 and getSize(10) is 2.
        SortedSet set = this.marks.headSet(val);
        if (!set.isEmpty()) {
            count = (Integer) set.last();
        }
        return Math.max(0, count);
    }

    @Override
    public void select(int val) {
        this.marks.add(val);
    }
}
