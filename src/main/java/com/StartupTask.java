/*
 * Startup runnable: initializes the application, then builds and shows a MainFrame, opened with
 * the first argument when one is given.
 */
package com;

import support.GuardException;

class StartupTask
  implements Runnable
{
  final String[] args;

  StartupTask(String[] args)
  {
    this.args = args;
  }

  @Override
  public void run() {
    GuardException[] guard = ImageEditorPanel.getHandlerArray();
    Startup.initialize();
    MainFrame frame;
    // Null or empty args go straight to the no-argument frame.
    if ((this.args != null) && (this.args.length > 0))
    {
      frame = new MainFrame(this.args[0]);

      if (guard == null) {
        frame.setVisible(true);
        return;
      }
    }

    frame = new MainFrame();
    frame.setVisible(true);
  }
}
