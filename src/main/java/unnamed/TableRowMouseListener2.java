/*
 * A mouse handler for a result table that acts only on button release.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TableRowMouseListener2 implements MouseListener {
   final ResultModel model;
   final ItemSlotPanel handler;
   final ResultTable5 table;

   TableRowMouseListener2(ResultTable5 table, ResultModel model, ItemSlotPanel handler) {
      this.table = table;
      this.model = model;
      this.handler = handler;
   }

   public void mouseClicked(MouseEvent event) {
   }

   public void mousePressed(MouseEvent event) {
   }

   public void mouseReleased(MouseEvent event) {
      int row = table.rowAtPoint(event.getPoint());
      // A right-button release on a row outside the selection makes that row the only selection,
      // so a context action targets the row under the pointer; a row already selected keeps any
      // multi-row selection.
      if (event.getButton() == MouseEvent.BUTTON3 && !table.isRowSelected(row)) {
         table.getSelectionModel().setSelectionInterval(row, row);
      }

      // A double left click opens the handler's dialog for the KeyBinding the model holds at that
      // row.
      if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2) {
         KeyBinding binding = model.getRow(row);
         handler.showDialog(binding);
      }

   }

   public void mouseEntered(MouseEvent event) {
   }

   public void mouseExited(MouseEvent event) {
   }
}
