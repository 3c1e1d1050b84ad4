package com;

/** Holder of an obfuscator guard array: a fading tool tip takes one step a tick while it is unset. */
public class ComponentUtils {

    private static int[] timestamps;

    public static int[] timestamps() {
        return timestamps;
    }

    /** Shows the message in a small popup at the point of the component, or below it where none is given. */
    public static void showMessage(java.awt.Component component, java.awt.Point point, String message) {
        javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
        popup.add(new javax.swing.JLabel(message));
        java.awt.Point at = point != null ? point : new java.awt.Point(0, component.getHeight());
        popup.show(component, at.x, at.y);
    }
}
