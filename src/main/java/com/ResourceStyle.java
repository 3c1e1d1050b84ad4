/*
 * Abstract base for named styles that hold an optional array of numeric values. The static ready
 * flag starts false and is changed only through setReady, so isDisabled returns true until
 * setReady(true) is called. The static block changes nothing, because it sets ready to true only
 * when ready is already true.
 */
package com;

@SubTypes(types = {DownloadItem.class, KeepAliveStrategy.class, LogListener.class, Point2.class, PlainStyle.class, Polygon2.class, MultiPolygon.class, CustomStyle.class, MoveFileTask.class}, property = "type")
public abstract class ResourceStyle {
    private final String name;
    private double[] values;
    private static boolean ready;

    static {
        if (ResourceStyle.isReady()) {
            ResourceStyle.setReady(true);
        }
    }

    protected ResourceStyle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // Returns the stored array itself, so changes the caller makes to it affect this style.
    public double[] getValues() {
        return values;
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    public static void setReady(boolean bl) {
        ready = bl;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isDisabled() {
        if (!ResourceStyle.isReady()) {
            return true;
        }
        return false;
    }
}
