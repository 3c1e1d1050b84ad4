package com;

import java.awt.Component;
import java.awt.Container;

/**
 * Moves focus to the selected tab.
 */
class FocusTransferTask implements Runnable {
    final ActionHandler panel;
    final TabTransferHandler owner;

    FocusTransferTask(TabTransferHandler owner, ActionHandler panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void run() {
        TabPane tabs = panel.getTabs();

        // Assumes the selected component is not null whenever tabs is non-empty.
        if (!MouseUtils.isEmpty(tabs)) {
            // focus the selected component if it can take focus, else the tab pane itself
            Component c = tabs.getSelectedComponent();
            if (c.isFocusable() || (c instanceof Container && MouseUtils.hasFocusableChild((Container) c))) {
                tabs.transferFocus();
            } else {
                tabs.requestFocusInWindow();
            }
        }
    }
}
