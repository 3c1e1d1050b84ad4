package com;

import java.awt.Point;
import java.io.File;
import java.util.List;

import javax.swing.JTextField;

/** Shows the path field's folder suggestions (CaretHandler) in their window under the field. */
class ItemCollection implements Runnable {
    final CaretHandler owner;
    final List<File> items;

    ItemCollection(CaretHandler owner, List<File> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        JTextField field = owner.settings.pathField;
        if (owner.settings.popup == null || !field.isShowing()) {
            return;
        }
        BaseFileList list = CaretHandler.suggestionListOf(owner);
        list.setModel(new ItemListModel(this));
        list.setVisibleRowCount(Math.min(items.size(), 8));
        owner.settings.popup.pack();
        Point at = field.getLocationOnScreen();
        owner.settings.popup.setBounds(at.x, at.y + field.getHeight(), field.getWidth(), owner.settings.popup.getHeight());
        owner.settings.popup.setVisible(true);
    }
}
