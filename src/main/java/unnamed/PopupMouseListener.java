package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Handles showing the pop-up menu on right-click
 * and clearing the selection on any press.
 */
class PopupMouseListener implements MouseListener {

  final ResultsPanel3 results;

  PopupMouseListener(ResultsPanel3 results) {
    this.results = results;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // Any press clears the selection.
    results.panel.getSelectionModel().clearSelection();

    // If right-click, show pop-up menu over that element.
    if (e.getButton() == MouseEvent.BUTTON3) {
      results.panel.getPopupMenu().show((Component) e.getSource(), e.getX() + 1, e.getY() + 1);
    }
  }

  @Override
  public void mouseExited(MouseEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) {
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }
}
