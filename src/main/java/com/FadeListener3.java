/*
 * Steps a ToggleButton's ProportionalLayout ratio by 0.1 per action event, up while expanding and
 * down otherwise, revalidating each time.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeListener3 implements ActionListener {

    FadeListener3(ToggleButton togglebutton) {
        panel = togglebutton;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        ProportionalLayout proportionallayout = panel.getProportionalLayout();
        proportionallayout.setRatio(proportionallayout.getRatio() + (ToggleButton.isExpanding(panel) ? 0.1F : -0.1F));
        // Float steps overshoot, so the ratio is clamped: 0.95 while expanding becomes 1.05 and is
        // set to 1.0, and the expanding flag is read before it is cleared.
        if(ToggleButton.isExpanding(panel) && proportionallayout.getRatio() >= 1.0F || !ToggleButton.isExpanding(panel) && proportionallayout.getRatio() <= 0.0F) {
            proportionallayout.setRatio(ToggleButton.isExpanding(panel) ? 1.0F : 0.0F);
            panel.revalidate();
            ToggleButton.setExpanding(panel, false);
            ToggleButton.getAnimation(panel).finish();
            return;
        }
        panel.revalidate();
    }

    final ToggleButton panel;
}
