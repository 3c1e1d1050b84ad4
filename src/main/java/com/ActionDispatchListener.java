/*
 * Replaces the editor canvas value with a deep copy of its current value each time an action
 * fires, but leaves read-only canvases untouched.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatchListener implements ActionListener {
   final ImageEditorPanel alp;

   ActionDispatchListener(ImageEditorPanel panel) {
      this.alp = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      if (!ImageEditorPanel.canvasOf(this.alp).isReadOnly()) {
         ImageEditorPanel.canvasOf(this.alp).setValue(Serializer.deepCopy(ImageEditorPanel.canvasOf(this.alp).getValue()));
      }
   }
}
