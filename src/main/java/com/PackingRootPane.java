/*
 * Makes each validation of the root pane also pack its window; the packing flag stops pack from
 * re-entering this step while it validates.
 */
package com;

import javax.swing.JRootPane;

class PackingRootPane extends JRootPane {
    private boolean packing = false;
    final RootPaneDialog window;

    PackingRootPane(RootPaneDialog window) {
        this.window = window;
    }

    @Override
    public void validate() {
        super.validate();
        if (!this.packing) {
            this.packing = true;
            this.window.pack();
            this.packing = false;
        }

    }
}
