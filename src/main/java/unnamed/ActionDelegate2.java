/*
 * Forwards any menu action event to performAction on the ContextMenu's owner, ignoring the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate2 implements ActionListener {

   final ContextMenu owner;

   ActionDelegate2(ContextMenu menu) {
      this.owner = menu;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      owner.owner.performAction();
   }
}
