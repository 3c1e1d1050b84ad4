/*
 * When a pressed key matches the select binding, passes the suggestion list's selected entry, cast
 * to File, to the caret handler's selectFile.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

class FileListKeyAdapter extends KeyAdapter {
    final CaretHandler handler;
    FileListKeyAdapter(CaretHandler handler) {
        super();
        this.handler = handler;
    }

    public void keyPressed(KeyEvent e) {
        if (KeyBindings.select.matches(e))
            CaretHandler.selectFile(handler, (File) CaretHandler.suggestionListOf(handler).getSelectedValue());
    }
}
