/*
 * Keeps the panel's palette hue in step with its slider: each slider change passes the slider's
 * color to the palette's setHue.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener implements ChangeListener {

    final ColorChooserPanel owner;

    SliderSyncListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // The panel's fields are private, so its static accessors are used.
        ColorPicker palette = ColorChooserPanel.getPalette(this.owner);
        palette.setHue(ColorChooserPanel.getBrightnessSlider(this.owner).getColor());
    }
}
