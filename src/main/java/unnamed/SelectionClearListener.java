package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectionClearListener extends MouseAdapter {

    final RecordDetailPanel panel;

    SelectionClearListener(RecordDetailPanel menu) {
        this.panel = menu;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);

        if (e.getButton() == MouseEvent.BUTTON1) {
            // Left-clicking should remove all selections.
            panel.table.clearSelection();
        }
    }


}
