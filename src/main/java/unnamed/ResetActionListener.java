/*
 * On action, resets the outerPadding entry of the shared settings, then calls reload on the
 * AppContext singleton after the reset.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {
    final NoteTreePanel owner;

    ResetActionListener(NoteTreePanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Flags5 settings = AppContext.getInstance().getSettings();
        settings.reset(Flags5.outerPadding);
        AppContext.getInstance().reload();
    }

}
