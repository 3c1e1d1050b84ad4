/*
 * Toggles the SearchBox popup menu: when the tracker reports it hidden, the menu is shown just
 * under the input field; in the other case it is hidden.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener2 implements ActionListener {

    final PopupVisibilityTracker visibility;
    final SearchBox owner;

    PopupActionListener2(final SearchBox searchBox, final PopupVisibilityTracker tracker) {
        this.owner = searchBox;
        this.visibility = tracker;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int[] cache = ItemRecord.getCache();
        if (!this.visibility.isPopupVisible()) {
            this.owner.popupMenu.getPreferredSize();
            // The popup is placed 1 px in from the field's left edge and 2 px below its bottom
            // edge.
            this.owner.popupMenu.show(
                    this.owner.inputField,
                    1,
                    this.owner.inputField.getHeight() + 2
            );
            if (cache != null) {
                return;
            }
        }

        this.owner.popupMenu.setVisible(false);
    }
}
