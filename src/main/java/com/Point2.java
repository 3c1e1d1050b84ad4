/*
 * GeoJSON Point that keeps its position as separate x and y fields and exposes them as a
 * two-element coordinates array. Reading and writing coordinates also touch a shared ready flag on
 * ResourceStyle and a counter and state on GuardException.
 */
package com;

import guard.GuardException;

@GeoJsonType(name = "Point", properties = {"type", "bbox", "coordinates"})
public class Point2 extends ResourceStyle {

    private double x;

    private double y;

    private static final String typeName;
    // Decodes the XOR-encoded type name.
    static {
        char[] tok = "".toCharArray();
        for (int i = 0, len = tok.length; i < len; ++i) {
            int mod = i % 7;
            tok[i] = (char) (tok[i] ^ (120 ^ (mod == 0 ? 125 : mod == 1 ? 8 : mod == 2 ? 100 : mod == 3 ? 81 : mod == 4 ? 92 : mod == 5 ? 8 : 127)));
        }
        typeName = new String(tok).intern();
    }

    public Point2() {
        super(typeName);
    }

    public double[] getCoordinates() {
        // Each read while the shared flag is false increments GuardException's count; a new array
        // is built on every call.
        boolean flag = ResourceStyle.isReady();
        double[] coords = new double[] {x, y};
        if (!flag) {
            GuardException.setCount(GuardException.getCount() + 1);
        }
        return coords;
    }

    public void setCoordinates(double[] coordinates) {
        boolean flag = ResourceStyle.isReady();
        // Null or empty resets both to 0; one element sets x and leaves y as it was; from two
        // elements on, the first two are taken and the rest ignored, so {3, 4, 5} gives x 3 and y
        // 4.
        if (coordinates == null || coordinates.length == 0) {
            this.x = 0.0;
            this.y = 0.0;
        } else if (coordinates.length == 1) {
            this.x = coordinates[0];
        } else {
            this.x = coordinates[0];
            this.y = coordinates[1];
            // Only a full pair with GuardException state 0 sets the ready flag, to the negation of
            // the value read on entry.
            if (GuardException.getState() == 0) {
                ResourceStyle.setReady(!flag);
            }
        }
    }

    // x and y carry serialize = false and deserialize = false markings; the GeoJsonType properties
    // name coordinates, not x or y.
    @JsonAccess(serialize = false)
    public double getX() {
        return x;
    }

    @JsonAccess(serialize = false)
    public double getY() {
        return y;
    }

    @JsonAccess(deserialize = false)
    public void setX(double x) {
        this.x = x;
    }

    @JsonAccess(deserialize = false)
    public void setY(double y) {
        this.y = y;
    }
}
