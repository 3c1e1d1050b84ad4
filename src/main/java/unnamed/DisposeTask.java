/*
 * When run, disposes the logMessage object reached through the reconnect handler's owner.
 */
package unnamed;

class DisposeTask
  implements Runnable
{
  public void run()
  {
    this.owner.owner.logMessage.dispose();
  }

  DisposeTask(ReconnectHandler paramReconnectHandler)
  {
    this.owner = paramReconnectHandler;
  }

  final ReconnectHandler owner;
}
