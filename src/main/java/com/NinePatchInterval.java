/*
 * Serializable span from start to end with an enabled flag and a display name, written as XML
 * attributes through XStream annotations. Every constructor funnels into the three-argument one,
 * which sets the name from the decoded default and then sets the flag and the bounds. Nothing
 * keeps start at or below end. overlaps, getLength and equals use only the bounds and the flag;
 * only hasSameName looks at the name.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.awt.Rectangle;
import java.io.Serializable;

@XStreamAlias(value = "NinePatchInterval")
public final class NinePatchInterval implements Serializable, Cloneable {
    private static final String defaultName;
    @XStreamAsAttribute
    private transient String name;
    @XStreamAsAttribute
    private boolean enabled;
    @XStreamAsAttribute
    private int start;
    @XStreamAsAttribute
    private int end;

    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 31;
                    break;
                case 4:
                    key = 122;
                    break;
                case 5:
                    key = 48;
                    break;
                default:
                    key = 17;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (38 ^ key));
        }
        defaultName = new String(chars).intern();
    }

    /**
     * Interval from 0 to 0, enabled.
     */
    public NinePatchInterval() {
        this(0);
    }

    public NinePatchInterval(int n) {
        this(n, n);
    }

    /**
     * Zero-length interval at the given point with the given flag.
     */
    public NinePatchInterval(int interval, boolean enabled) {
        this(interval, interval, enabled);
    }

    /**
     * Enabled interval running from the first argument to the second.
     */
    public NinePatchInterval(int interval, int interval1) {
        this(interval, interval1, true);
    }

    public NinePatchInterval(int start, int end, boolean enabled) {
        resetName();
        setEnabled(enabled);
        setStart(start);
        setEnd(end);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String string) {
        this.name = string;
    }

    public void resetName() {
        // Takes the name from ListCodec.decode applied to the constant decoded at class load.
        this.name = ListCodec.decode(defaultName);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean bl) {
        this.enabled = bl;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int n) {
        this.start = n;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int n) {
        this.end = n;
    }

    public boolean overlaps(NinePatchInterval other) {
        // Maps each interval onto a Rectangle one unit high. Rectangle.intersects returns false
        // when either width is zero or less, and touching spans do not count: 0..5 and 5..10
        // become x 0 width 5 and x 5 width 5, which do not intersect.
        return new Rectangle(getStart(), 0, getEnd() - getStart(), 1).intersects(new Rectangle(other.getStart(), 0, other.getEnd() - other.getStart(), 1));
    }

    @Override
    public NinePatchInterval clone() {
        // The no-arg constructor sets the default name first, and setName then overwrites it with
        // this instance's name.
        NinePatchInterval ninePatchInterval = new NinePatchInterval();
        ninePatchInterval.setName(getName());
        ninePatchInterval.setEnabled(isEnabled());
        ninePatchInterval.setStart(getStart());
        ninePatchInterval.setEnd(getEnd());
        return ninePatchInterval;
    }

    public int getLength() {
        // Negative when end is before start; for example, start 7 and end 3 give -4.
        return getEnd() - getStart();
    }

    public boolean hasSameName(NinePatchInterval ninePatchInterval) {
        // A null argument gives false; this instance's name must be non-null, or equals throws
        // NullPointerException.
        return ninePatchInterval != null && getName().equals(ninePatchInterval.getName());
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof NinePatchInterval) {
            NinePatchInterval interval = (NinePatchInterval) object;
            // The name is left out, so intervals that differ only by name are equal.
            return isEnabled() == interval.isEnabled() && getStart() == interval.getStart() && getEnd() == interval.getEnd();
        }
        return false;
    }
}
