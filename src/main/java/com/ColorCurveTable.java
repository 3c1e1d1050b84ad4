/*
 * Maps a float brightness to an int through a lookup table, 256 entries with the no-argument
 * constructor. The fill methods write ramps or constants into index ranges of that table. clone
 * copies the array, so a copy can be refilled without touching the original, while the array
 * constructor and setTable keep the caller's array itself.
 */
package com;

public class ColorCurveTable implements BrightnessCurve, Cloneable {
    protected int[] table;

    public ColorCurveTable() {
        table = new int[256];
    }

    public ColorCurveTable(int[] table) {
        this.table = table;
    }

    @Override
    public Object clone() {
        try {
            ColorCurveTable copy = (ColorCurveTable) super.clone();
            // Without this copy, super.clone would leave both objects sharing one array, and
            // filling one would change the other.
            copy.table = table.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setTable(int[] table) {
        this.table = table;
    }

    public int[] getTable() {
        return table;
    }

    @Override
    public int lookup(float value) {
        String stringValue = Config.getMarker();

        // The cast truncates toward zero, so 0.5 gives 127.5 and then 127; results below 0 clamp
        // to 0 and above 255 clamp to 255, as do inputs below 0 or above 1.
        int index = (int) (value * 255.0F);

        if (index < 0) {
            index = 0;

            if (stringValue == null) return table[index];
        }

        if (index > 255) {
            index = 255;
        }

        return table[index];
    }

    public void fillInterpolated(int low, int start, int end, int inter) {
        String statement = Config.getMarker();
        // Both endpoint values are read before the loops overwrite entries, so table[start] and
        // table[end] act as fixed anchors. Entries from start to low ramp toward inter, then
        // entries from low up to but excluding end ramp from inter toward endValue.
        int startValue = table[start];
        int endValue = table[end];
        int index = start;
        while (true) {
            if (index <= low) {
                table[index] = MathUtils.lerpInt((float)(index - start) / (float)(low - start), startValue, inter);
                index++;
                if (statement != null) break;
                continue;
            }
            index = low;
            break;
        }

        while (index < end) {
            table[index] = MathUtils.lerpInt((float)(index - low) / (float)(end - low), inter, endValue);
            index++;
            if (statement != null) break;
        }
    }

    public void fillRange(int start, int end, int min, int max) {
        String statement = Config.getMarker();
        for (int index = start; index <= end; ++index) {
            // The fraction runs from 0 at start to 1 at end; with start 0, end 4, min 0 and max
            // 100, index 2 passes 0.5. When start equals end the float division is 0/0, which is
            // NaN.
            table[index] = MathUtils.lerpInt((float)(index - start) / (float)(end - start), min, max);
            if (statement != null) break;
        }

    }

    public void fillConstant(int start, int end, int value) {
        String statement = Config.getMarker();
        for (int i = start; i <= end; ++i) {
            table[i] = value;
            if (statement != null) break;
        }

    }

    public void setEntry(int index, int value) {
        table[index] = value;
    }
}
