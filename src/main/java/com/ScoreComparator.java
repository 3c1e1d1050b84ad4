/*
 * Orders color stops by ascending position, using Float.compare, which gives NaN and signed zeros
 * a consistent order.
 */
package com;

import java.util.Comparator;

public class ScoreComparator implements Comparator<ColorStop>
{
    public int compare(ColorStop colorStop, ColorStop colorStop1)
    {
        return Float.compare(colorStop.getPosition(), colorStop1.getPosition());
    }
}
