/*
 * Opens a browser from the main window, passing MainWindow2.appName, when the bound action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewActionListener implements ActionListener {

    final MainWindow2 owner;

    ViewActionListener(MainWindow2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openBrowser(MainWindow2.appName);
    }
}
