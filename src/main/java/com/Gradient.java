/*
 * Keeps a list of color stops that is re-sorted with a shared ScoreComparator after each change
 * and before the bulk reads, and maps a float position to a color by blending the two stops around
 * it. The index-based getters and equals read the list in its current order without sorting. The
 * stored list is the one passed in or returned, so outside edits skip the sort until the next
 * sorting call.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds color stops, kept sorted, with accessors for stops, positions and colors.
 */
@XStreamAlias(value = "GradientData")
public class Gradient implements Serializable, Cloneable, Storable 
{
    /**
     * A single comparator instance is shared by every gradient for all sorts.
     */
    private static final transient ScoreComparator comparator = new ScoreComparator();

    @XStreamImplicit(itemFieldName = "Color")
    private List<ColorStop> colorStops;
    public Gradient()
    {
        this.colorStops = new ArrayList<ColorStop>();
    }

    /**
     * Stores the given list itself, so the caller's list is sorted in place.
     */
    public Gradient(List<ColorStop> colorStops)
    {
        this.setStops(colorStops);
    }

    /**
     * Uses exact float equality, so a computed position that differs only by rounding is not
     * found.
     */
    public boolean containsPosition(float pos)
    {
        for (ColorStop s : this.colorStops)
        {
            if (s.getPosition() == pos) { return true; }
        }
        return false;
    }

    public void addStop(ColorStop s)
    {
        this.colorStops.add(s);
        this.sort();
    }

    public void addStop(float pos, Color c)
    {
        this.colorStops.add(new ColorStop(pos, c));
        this.sort();
    }

    public void removeStop(ColorStop s)
    {
        this.colorStops.remove(s);
        this.sort();
    }

    /**
     * Returns the internal list itself, so edits through it change this gradient directly.
     */
    public List<ColorStop> getStops()
    {
        this.sort();
        return this.colorStops;
    }

    public void setStops(List<ColorStop> colorStops)
    {
        this.colorStops = colorStops;
        this.sort();
    }

    public float[] getPositions()
    {
        this.sort();
        float[] ret = new float[this.colorStops.size()];
        for (int c = 0; c < this.colorStops.size(); c++)
        {
            ret[c] = this.colorStops.get(c).getPosition();
        }
        return ret;
    }

    public Color[] getColors()
    {
        this.sort();
        Color[] ret = new Color[this.colorStops.size()];
        for (int c = 0; c < this.colorStops.size(); c++)
        {
            ret[c] = this.colorStops.get(c).getColor();
        }
        return ret;
    }

    public int getStopCount()
    {
        return this.colorStops.size();
    }

    /**
     * Reads by index without sorting; an index outside 0..count-1 throws
     * IndexOutOfBoundsException.
     */
    public ColorStop getStop(int indexStop)
    {
        return this.colorStops.get(indexStop);
    }

    public float getPosition(int indexStop)
    {
        return this.getStop(indexStop).getPosition();
    }

    public Color getColor(int indexStop)
    {
        return this.getStop(indexStop).getColor();
    }

    public ColorStop getFirstStop()
    {
        return this.getStopCount() > 0 ? this.colorStops.get(0) : null;
    }

    public ColorStop getLastStop()
    {
        return this.getStopCount() > 0 ? this.colorStops.get(this.getStopCount() - 1) : null;
    }

    /**
     * Returns the color at the given position, interpolated between the neighbouring stops.
     * Positions outside the stops take the color of the nearest end stop.
     */
    public Color getColorAt(float pos)
    {
        if (this.getStopCount() == 0) { return null; }
        if (pos <= this.getFirstStop().getPosition()) { return MouseUtils.copyColor(this.getStop(0).getColor()); }
        if (pos >= this.getLastStop().getPosition()) { return MouseUtils.copyColor(this.getLastStop().getColor()); }
        // The end checks above leave pos strictly between the first and last positions, so with
        // stops in ascending order the loop finds a stop at index 1 or later and stop - 1 is
        // valid.
        int stop = -1;
        for (int i = 0; i < this.getStopCount(); i++)
        {
            if (this.getPosition(i) > pos)
            {
                stop = i;
                break;
            }
        }
        float last = getPosition(stop - 1);
        // Example: stops at 0 and 0.5 with pos 0.25 give stop = 1, last = 0 and w = 0.25 / 0.5 =
        // 0.5. Several stops at one position still keep the divisor positive, since the first stop
        // above pos is chosen.
        float w = (pos - last) / (getPosition(stop) - last);
        return ColorUtils.blend(getColor(stop - 1), getColor(stop), w);
    }

    public void sort()
    {
        Collections.sort(this.colorStops, comparator);
    }

    /**
     * Compares stops pairwise in current list order, so equal stops held in a different unsorted
     * order are unequal.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == null || !(o instanceof Gradient)) { return false; }
        final Gradient t = (Gradient)o;
        if (this.getStopCount() != t.getStopCount()) { return false; }
        for (int c = 0; c < this.getStopCount(); c++)
        {
            if (!this.getStop(c).equals(t.getStop(c))) { return false; }
        }
        return true;
    }

    /**
     * Equal gradients always share a stop count, so this hash agrees with equals.
     */
    @Override
    public int hashCode()
    {
        return this.getStopCount();
    }

    /**
     * The list constructor sorts the new list before it is returned.
     */
    @Override
    public Gradient clone()
    {
        return new Gradient(CollectionUtils.deepCopy(this.colorStops));
    }

    public static Gradient createDefault()
    {
        Gradient ret = new Gradient();
        ret.addStop(0f, Color.RED);
        ret.addStop(0.25f, Color.YELLOW);
        ret.addStop(0.5f, Color.GREEN);
        ret.addStop(0.75f, Color.CYAN);
        ret.addStop(1f, Color.BLUE);
        return ret;
    }

}
