/*
 * Steps a fade on each timer event. fadeLevel rises toward PanelHolder.LEVELS while fadingIn and
 * falls toward 0 otherwise, repainting the matching panel each step. When no step is possible, the
 * controller's onFadeComplete is called.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeListener implements ActionListener {
    final PanelHolder holder;

    FadeListener(PanelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] flags = PanelHolder.flags();
        if (this.holder.fadingIn && this.holder.fadeLevel < PanelHolder.LEVELS) {
            ++this.holder.fadeLevel;
            PanelHolder.getFadeInPanel(this.holder).repaint();
            if (flags != null) {
                return;
            }
        }

        if (!this.holder.fadingIn && this.holder.fadeLevel > 0) {
            --this.holder.fadeLevel;
            PanelHolder.getFadeOutPanel(this.holder).repaint();
            if (flags != null) {
                return;
            }
        }

        // Any event that finds the level already at its bound reaches this call again.
        this.holder.controller.onFadeComplete();
    }
}
