/*
 * Responds to an action event on a panel. If the panel's content model has no action host, nothing
 * happens. A host with a pending change is committed; otherwise the panel's handler processes the
 * content. The panel is refreshed after either branch.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
    final Document4 panel;

    PanelActionListener(final Document4 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String _state_ = ActionTarget.tokens();
        ActionHost2 ap = panel.content.getModel().getActionHost();
        if (ap != null) {
            if (ap.isPending()) {
                ap.commit();
                if (_state_ == null) {
                    panel.handler.process(panel.content);
                }
            } else {
                panel.handler.process(panel.content);
            }

            panel.refresh();
        }
    }
}
