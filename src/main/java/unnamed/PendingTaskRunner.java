/*
 * Clears the Statistics entries that a DataSource has pending, together with its currentTask, and
 * then empties its pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

class PendingTaskRunner
  implements Runnable
{
  public void run()
  {
    // A shallow copy is iterated, so changes to the owner's list during the clear calls cannot
    // break the iterator.
    ArrayList pendingTasks = (ArrayList)this.owner.pendingTasks.clone();
    boolean runSynchronously = DataSource.isSynchronous();
    Iterator localIterator = pendingTasks.iterator();
    Statistics last;
    while (true) {
      if (localIterator.hasNext()) {
        Statistics task = (Statistics)localIterator.next();
        last = task;
        // In synchronous mode, every non-null task is cleared. Otherwise the loop stops at the
        // first entry, and currentTask is cleared below only if that entry is non-null.
        if (!runSynchronously) {
          break;
        }
        if (task != null) {
          task.clear();
        }
        continue;
      }
      last = this.owner.currentTask;
      break;
    }
    if (last != null) {
      this.owner.currentTask.clear();
    }
    // The owner's pending list is emptied whichever path was taken.
    this.owner.pendingTasks.clear();
  }

  PendingTaskRunner(DataSource paramDataSource)
  {
    this.owner = paramDataSource;
  }

  final DataSource owner;
}
