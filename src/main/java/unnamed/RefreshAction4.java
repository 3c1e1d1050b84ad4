/*
 * Asks the NodeListPanel's host to refresh each time this listener fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction4
  implements ActionListener
{
  public void actionPerformed(ActionEvent event)
  {
    this.owner.host.refresh();
  }

  RefreshAction4(NodeListPanel paramNodeListPanel)
  {
    this.owner = paramNodeListPanel;
  }

  final NodeListPanel owner;
}
