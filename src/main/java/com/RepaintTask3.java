/*
 * Throttled repaint step: refreshes the panel's canvas only while animating, only after a change
 * newer than the last repaint, and at most once every 100 ms.
 */
package com;

class RepaintTask3 implements Runnable {
    final ActionTarget panel;
    final Animator state;

    RepaintTask3(Animator state, ActionTarget panel) {
        this.state = state;
        this.panel = panel;
    }

    @Override
    public void run() {
        if (this.state.animating && this.state.lastChange > this.state.lastRepaint && System.currentTimeMillis() - this.state.lastRepaint > 100L) {
            this.state.lastRepaint = System.currentTimeMillis();
            this.panel.getCanvas().refresh();
        }

    }
}
