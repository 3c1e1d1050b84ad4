package com;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * The owner of {@code LeftClickListener2}: a panel that a left press clicks its button through. It
 * stands in no file; the files in the build use only this of it.
 */
class ClickablePanel extends JPanel {
    private final AbstractButton button;

    ClickablePanel(AbstractButton button) {
        this.button = button;
    }

    static AbstractButton getButton(ClickablePanel panel) {
        return panel.button;
    }
}
