/*
 * When run, refreshes the target reached through the owner of its DeferredActionListener.
 */
package unnamed;

class RefreshTask15
  implements Runnable
{
  public void run()
  {
    this.owner.owner.target.refresh();
  }

  RefreshTask15(DeferredActionListener paramDeferredActionListener)
  {
    this.owner = paramDeferredActionListener;
  }

  final DeferredActionListener owner;
}
