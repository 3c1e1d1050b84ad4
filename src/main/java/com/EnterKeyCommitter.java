/*
 * Key listener for an edit field. Escape and Enter each detach the given focus listener from the
 * field, then pass the index, component and callback to FieldEditor.applyValueChecked, with null
 * for Escape and the field text for Enter. When ControlFlags.k() returns null, a handled key
 * returns at once.
 */
package com;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/*
 * Слушатель клавиш Enter и Escape в поле редактирования
 */
class EnterKeyCommitter extends KeyAdapter {

   final JTextField textField;
   final FocusAdapter focusListener;
   final int index;
   final Component component;
   final StatusListener callback;

   final FieldEditor owner;

   EnterKeyCommitter(FieldEditor owner, JTextField textField, FocusAdapter focusListener, int index, Component component, StatusListener callback) {

      this.owner = owner;

      this.textField = textField;
      this.focusListener = focusListener;
      this.index = index;
      this.component = component;
      this.callback = callback;
   }

   @Override
   public void keyPressed(KeyEvent keyEvent) {
      int[] flags = ControlFlags.k();

      // отмена изменений (Escape)
      if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
         this.textField.removeFocusListener(this.focusListener);
         FieldEditor.applyValueChecked(this.index, this.component, null, this.callback);
         if (flags == null) {
            return;
         }
      }

      // принять изменения (Enter)
      if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
         this.textField.removeFocusListener(this.focusListener);
         FieldEditor.applyValueChecked(this.index, this.component, this.textField.getText(), this.callback);
         if (flags == null) {
            return;
         }
      }

      // Reached by keys other than Escape and Enter, and by those two as well when flags is
      // non-null.
      super.keyPressed(keyEvent);
   }
}
