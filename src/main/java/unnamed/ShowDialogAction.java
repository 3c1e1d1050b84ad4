/*
 * On each action event, submits an ErrorDialogTask2 for this listener to the shared AppContext
 * task queue.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogAction
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    AppContext.taskQueue.submit(new ErrorDialogTask2(this));
  }

  ShowDialogAction(TreeNodeMenu paramTreeNodeMenu)
  {
    this.owner = paramTreeNodeMenu;
  }

  final TreeNodeMenu owner;
}
