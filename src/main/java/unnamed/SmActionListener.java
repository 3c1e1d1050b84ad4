/*
 * Action listener that closes the session obtained from its NodePopupMenu's listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SmActionListener implements ActionListener {
    final NodePopupMenu owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.listener.getSession().close();
    }

    SmActionListener(NodePopupMenu menu) {
        this.owner = menu;
    }

}
