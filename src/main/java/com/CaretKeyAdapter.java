package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

/**
 * The path field's keys while its folder suggestions (CaretHandler) show: up and down move through
 * them, Enter takes the chosen folder, Escape hides them.
 */
class CaretKeyAdapter extends KeyAdapter {
    final CaretHandler owner;

    CaretKeyAdapter(CaretHandler owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (owner.settings.popup == null || !owner.settings.popup.isVisible()) {
            return;
        }
        BaseFileList list = CaretHandler.suggestionListOf(owner);
        int index = list.getSelectedIndex();
        if (KeyBindings.showPopup.matches(e)) {
            list.setSelectedIndex(Math.min(index + 1, list.getModel().getSize() - 1));
        } else if (KeyBindings.UP.matches(e)) {
            list.setSelectedIndex(Math.max(index - 1, 0));
        } else if (KeyBindings.select.matches(e) && index >= 0) {
            CaretHandler.selectFile(owner, (File) list.getSelectedValue());
        } else if (KeyBindings.CANCEL_EDIT.matches(e)) {
            CaretHandler.requestHide(owner);
        } else {
            return;
        }
        list.ensureIndexIsVisible(list.getSelectedIndex());
        e.consume();
    }
}
