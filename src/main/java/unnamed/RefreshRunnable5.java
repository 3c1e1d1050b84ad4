/*
 * A Runnable that calls resolveHost on the given ResultsPanel when run.
 */
package unnamed;

class RefreshRunnable5 implements Runnable {

   final ResultsPanel task;

   RefreshRunnable5(ResultsPanel resultsPanel) {
      this.task = resultsPanel;
   }

   @Override
   public void run() {
      this.task.resolveHost();
   }
}
