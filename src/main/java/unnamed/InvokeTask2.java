/*
 * When run, calls release on the ButtonPanel it was built with.
 */
package unnamed;

class InvokeTask2
  implements Runnable
{
  public void run()
  {
    this.owner.release();
  }

  InvokeTask2(ButtonPanel paramButtonsPanel)
  {
    this.owner = paramButtonsPanel;
  }

  final ButtonPanel owner;
}
