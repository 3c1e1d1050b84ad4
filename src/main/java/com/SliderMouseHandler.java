/*
 * Turns primary-button mouse input on a StripPanel into values. A press starts a drag, but only
 * while the panel is enabled and interactive; drags update the value while dragging; a release
 * clears the flag. The dragging flag lives on the panel, so press, drag and release must share one
 * panel. updateValueFromPoint converts the point with valueAt and applies it according to the
 * panel's value mode.
 */
package com;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SliderMouseHandler extends MouseAdapter {
    final StripPanel owner;

    protected SliderMouseHandler(StripPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (owner.isEnabled() && owner.isInteractive() && MouseUtils.isPrimaryButton(event)) {
            owner.dragging = true;
            this.updateValueFromPoint(event.getPoint());
        }

    }

    @Override
    public void mouseDragged(MouseEvent event) {
        if (owner.dragging && MouseUtils.isPrimaryButton(event)) {
            this.updateValueFromPoint(event.getPoint());
        }

    }

    protected void updateValueFromPoint(Point point) {
        String condition = StripPanel.getMarker();

        float scaledValue = this.owner.valueAt(point);
        boolean doubleType = condition != null;
        // The mapping through c6.a means the case numbers do not depend on the order of the enum
        // constants.
        switch ( c6.a[this.owner.valueMode.ordinal()] ) {
            case 1:
                // WHOLE rounds to the nearest whole value, so 3.7 becomes 4.
                this.owner.setValue(Math.round(scaledValue));
                if (doubleType) break;
                return;
            case 2:
                break;
            default:
                return;
        }
        // FRACTION splits the value into its whole and fractional parts: 3.7 gives 3 and about
        // 0.7. Java's % keeps the sign, so -1.25 gives -1 and -0.25.
        this.owner.setValue(Math.round(scaledValue - scaledValue % 1.0F));
        this.owner.setFraction(scaledValue % 1.0F);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        if (owner.dragging && MouseUtils.isPrimaryButton(event)) {
            owner.dragging = false;
        }

    }

    /** The case of each value mode in {@link #updateValueFromPoint}: 1 whole cells, 2 with the fraction. */
    static final class c6 {
        static final int[] a = new int[StripPanel.ValueMode.values().length];

        static {
            a[StripPanel.ValueMode.WHOLE.ordinal()] = 1;
            a[StripPanel.ValueMode.FRACTION.ordinal()] = 2;
        }
    }
}
