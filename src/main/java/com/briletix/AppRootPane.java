package com.briletix;

import com.ErrorReporter;
import com.ReflectionUtil;
import com.Startup;
import support.GuardException;

import javax.swing.JRootPane;

/**
 * A custom {@link JRootPane} that enforces the use of a specialized
 * {@link RootPaneUi}.
 */
public class AppRootPane extends JRootPane {

  public RootPaneUi getAppUi() {
    return (RootPaneUi)this.getUI();
  }

  @Override
  public void updateUI() {
    GuardException[] guards = BaseDialog.currentGuards();
    if (getUI() != null && getUI() instanceof RootPaneUi) {
      setUI(getUI());
    } else {
      // 🔹 Ask Startup for the current RootPaneUi
      try {
        RootPaneUi rpui = (RootPaneUi) ReflectionUtil.newInstanceQuietly(Startup.rootPaneUiClass, new Object[0]);
        setUI(rpui);
        return;
      } catch (Throwable ex) {
        ErrorReporter.report(this, ex);
        // 🔹 Fallback if the UI could not be created
        setUI(new RootPaneUi());
        if (guards != null) return;
      }
      setUI(getUI());
    }
  }
}
