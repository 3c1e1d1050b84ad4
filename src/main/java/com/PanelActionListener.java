package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
    final Document2 panel;

    PanelActionListener(final Document2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String _state_ = ActionTarget.modeKey();
        ActionHost ap = panel.content.getModel().getActionHost();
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
