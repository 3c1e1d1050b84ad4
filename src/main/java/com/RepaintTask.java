/*
 * Runnable that repaints an AnimatedComponent: the given region if there is one, then the whole
 * component unless a region was repainted and currentLabel() is null.
 */
package com;

import java.awt.Rectangle;

class RepaintTask implements Runnable {

    final Rectangle bounds;
    final AnimatedComponent component;

    RepaintTask(AnimatedComponent component, Rectangle rectangle) {
        this.component = component;
        bounds = rectangle;
    }

    @Override
    public void run() {
        String label = AnimatedComponent.currentLabel();
        if (bounds != null) {
            component.repaint(bounds);
            if (label == null) {
                return;
            }
        }
        component.repaint();
    }
}
