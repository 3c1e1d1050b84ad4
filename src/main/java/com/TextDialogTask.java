/*
 * Reads one entry of a ClassTree as text and shows it in a read-only text area inside a popup over
 * the parent. It then binds the popup key action on that area.
 */
package com;

import com.k.TreeNode2;
import com.k.ClassTree;

import java.io.IOException;

class TextDialogTask implements Runnable {
    final ClassTree reader;
    final TreeNode2 entry;
    final ExecutorOwner parent;
    final SeparatorModel outer;

    TextDialogTask(SeparatorModel outer, ClassTree reader, TreeNode2 entry, ExecutorOwner parent) {
        this.outer = outer;
        this.reader = reader;
        this.entry = entry;
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            String text = FileArrays.toText(reader.openEntryStream(entry));

            Popup2 popup = new Popup2();
            TextViewArea area = new TextViewArea(text);
            // Read-only, because the area only displays the entry's contents.
            area.setEditable(false);
            popup.add(new DebugInfo(area, false));
            popup.show(parent, true, true);

            EventBinder.bind(area, KeyBindings.POPUP_ACTION, new KeyEventAdapter2(this, popup));
        } catch (IOException ex) {
            ErrorReporter.report(this, ex);
        }
    }
}
