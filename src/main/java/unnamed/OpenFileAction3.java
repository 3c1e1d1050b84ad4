/*
 * Opens an EditDialog2 on every action event, passing the shared UpdaterFrame instance, the
 * owner's frame, null and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFileAction3
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    new EditDialog2(UpdaterFrame.instance, this.owner.frame, null, false);
  }

  OpenFileAction3(UpdaterFrame paramUpdaterWindow)
  {
    this.owner = paramUpdaterWindow;
  }

  final UpdaterFrame owner;
}
