/*
 * Menu action that reloads the application context and shows a warning over the menu's table when
 * the settings prefix is unset or names no existing file.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class MissingFileListener implements ActionListener {

  final RowPopupMenu menu;

  MissingFileListener(RowPopupMenu menu) {
    this.menu = menu;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    Flags5 shortcuts = AppContext.getInstance().getSettings();
    shortcuts.setCount(1);
    boolean unlocked = DataTable.isUnlocked();
    AppContext.getInstance().reload();
    int missing = 0;
    // When unlocked, a null prefix skips the file check. Otherwise new File(null) throws
    // NullPointerException.
    check: {
      if (shortcuts.getPrefix() == null) {
        missing = 1;
        if (unlocked)
          break check;
      }
      if (!(new File(shortcuts.getPrefix())).exists())
        missing = 1;
    }
    if (missing != 0) {
      Helpers.showWarning((Component) menu.table);
    }
  }
}
