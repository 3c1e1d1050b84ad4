/*
 * Draws a shape's outline as a zigzag. The path is flattened into straight segments, and points
 * are placed every period along them, alternating sides of the line at distance amplitude. The
 * resulting polyline is then stroked with a base stroke. Distance left over at the end of one
 * segment carries into the next, so the spacing stays even across corners.
 */
package com;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class ZigzagStroke implements Stroke {
    private float amplitude = 10;
    private float period = 10;
    private Stroke baseStroke;
    static {
        // Ensures the shared table holds a two-element array before any use.
        if (((getTable() == null))) {
            setTable(new int[2]);
        }
    }
    public ZigzagStroke(float amplitude, float period) {
        this(new BasicStroke(1), amplitude, period);
    }
    public ZigzagStroke(Stroke baseStroke, float amplitude, float period) {
        this.baseStroke = baseStroke;
        this.amplitude = amplitude;
        this.period = period;
    }
    @Override
    public Shape createStrokedShape(Shape p) {
        GeneralPath result = new GeneralPath();
        float[] coords = new float[6];
        float x0 = 0, y0 = 0;
        float px = 0, py = 0;
        float nextStop = 0;
        int index = 0;
        for (PathIterator it = new FlatteningPathIterator(p.getPathIterator(null), 1); !it.isDone();
             it.next()) {
            int type = it.currentSegment(coords);
            switch (type) {
                case PathIterator.SEG_MOVETO: {
                    x0 = px = coords[0];
                    y0 = py = coords[1];
                    result.moveTo(x0, y0);
                    // The first peak sits half a period into each subpath.
                    nextStop = (period / 2);
                    break;
                }
                case PathIterator.SEG_CLOSE: {
                    // Closing draws back to the start of the subpath.
                    coords[0] = x0;
                    coords[1] = y0;
                }
                case PathIterator.SEG_LINETO: {
                    float x = coords[0], y = coords[1];
                    float dx = x - px, dy = y - py;
                    float len2 = (float) Math.sqrt(dx * dx + dy * dy);
                    // Requires period greater than 0: nextStop then stays positive, so a
                    // zero-length segment never enters the loop and never divides by zero. Example
                    // with amplitude 10 and period 10, from (0,0) to (20,0): stops at 5 and 15
                    // give (5,-10) and (15,10), and nextStop ends at 25-20=5 for the next segment.
                    while (len2 >= nextStop) {
                        float len = 1 / len2;
                        float cx = px + nextStop * dx * len;
                        float cy = py + nextStop * dy * len;
                        if ((index & 1) == 0) {
                            result.lineTo(cx + amplitude * dy * len, cy - amplitude * dx * len);
                        } else {
                            result.lineTo(cx - amplitude * dy * len, cy + amplitude * dx * len);
                        }
                        nextStop += period;
                        index++;
                    }
                    nextStop -= len2;
                    px = x;
                    py = y;
                    if (type == PathIterator.SEG_CLOSE) {
                        result.closePath();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return baseStroke.createStrokedShape(result);
    }
    public static void setTable(int[] table) {
        ZigzagStroke.table = table;
    }
    public static int[] getTable() {
        return table;
    }

    private static int[] table;
}
