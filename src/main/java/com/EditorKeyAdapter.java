/*
 * On key release while the editor is enabled, commits the edit when the commit binding matches and
 * cancels it when the cancel binding matches; a disabled editor ignores every key.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorKeyAdapter extends KeyAdapter {
   final EditorPanel editor;

   EditorKeyAdapter(EditorPanel editor) {
      this.editor = editor;
   }

   @Override
   public void keyReleased(KeyEvent e) {
		 int[] sentinel = EditorPanel.getScratch();
      if (this.editor.isEnabled()) {
         if (KeyBindings.COMMIT_EDIT.matches(e)) {
					 this.editor.confirm();
            if (sentinel != null) {
               return;
            }
         }

         if (KeyBindings.CANCEL_EDIT.matches(e)) {
					 this.editor.cancelEdit();
         }

      }
   }
}
