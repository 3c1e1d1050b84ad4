/*
 * Recomputes a panel's minimum height from where its last row ends, then lays out and repaints the
 * parent before calling updateLayout on the panel.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JComponent;

class PanelResizeTask
  implements Runnable
{
  public void run()
  {
    String preferredSize = Controller.getFlag();
    JComponent panel = (JComponent)this.owner.owner.getParent();
    
    // Nothing is done while the panel has no parent.
    if (panel != null)
    {
      Dimension dim = this.owner.owner.getPreferredSize();
      // Height is the border's top and bottom insets plus the bottom edge of the last row panel;
      // for example, insets of 5 and 5 with the last row at y=120 and 30 high give 160.
      this.owner.owner.getSize(); Insets padding = this.owner.owner.getBorder().getBorderInsets(this.owner.owner);int height = padding.bottom + padding.top;if (this.owner.owner.rows.size() > 0) {
        ItemPanel4 lastPanel = this.owner.owner.rows.get(this.owner.owner.rows.size() - 1).getPanel();
        Point loc = lastPanel.getLocation();
        int y = loc.y;
        int h = lastPanel.getHeight();
        y += h;
        height = y + height;if (preferredSize != null)
          height = (int)dim.getHeight();
      } else {
        // With no rows, the preferred height is used.
        height = (int)dim.getHeight();
      }
      // Width always follows the preferred width, and the 50 given here is replaced on the next
      // line.
      Dimension minimum = new Dimension((int)dim.getWidth(), 50);
      minimum.setSize((int)dim.getWidth(), height);
      this.owner.owner.setMinimumSize(minimum);

      panel.validate();
      panel.revalidate();
      panel.doLayout();
      panel.repaint();

      this.owner.owner.updateLayout();
    }
  }

  PanelResizeTask(DelayedInvoker paramDelayedInvoker)
  {
    this.owner = paramDelayedInvoker;
  }

  final DelayedInvoker owner;
}
