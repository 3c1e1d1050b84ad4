package com.briletix;

import javax.swing.JWindow;

/**
 * The owner of {@code PanelVisibilityPolicy}: a window that hides when the focus leaves it once it
 * is up. It stands in no file; the files in the build use only this of it.
 */
class PanelWindow extends JWindow {
    /** Whether it is up; the focus leaving it before it is counts for nothing. */
    boolean shown;

    @Override
    public void setVisible(boolean visible) {
        shown = visible;
        super.setVisible(visible);
    }
}
