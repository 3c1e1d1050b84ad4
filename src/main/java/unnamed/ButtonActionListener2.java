package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh button listener; asks the owning panel to refresh its sources.
 */
class ButtonActionListener2 implements ActionListener {

    final ResultsPanel2 owner;
    ButtonActionListener2(ResultsPanel2 owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.owner.refreshSources();
    }
}
