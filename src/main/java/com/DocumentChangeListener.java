/*
 * Runs the single callback on every insert, removal or attribute change of the watched document,
 * so one handler reacts to any kind of edit.
 */
package com;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
   final Runnable callback;
   final MulticastEditorPanel panel;

   DocumentChangeListener(MulticastEditorPanel panel, Runnable callback) {
      this.panel = panel;
      this.callback = callback;
   }

   @Override
   public void insertUpdate(DocumentEvent e) {
			 this.callback.run();
   }

   @Override
   public void removeUpdate(DocumentEvent e) {
			 this.callback.run();
   }

   @Override
   public void changedUpdate(DocumentEvent e) {
			 this.callback.run();
   }
}
