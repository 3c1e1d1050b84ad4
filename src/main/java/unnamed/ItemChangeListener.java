package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener that updates the radio state of its OptionsDialog.
 */
class ItemChangeListener implements ItemListener {
    final OptionsDialog owner;

    /**
     * Constructs a new ItemChangeListener.
     * @param owner the OptionsDialog instance to update when state changes.
     */
    ItemChangeListener(OptionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Handles any item state change.
     *
     * @param e the ItemEvent indicating a state change.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        owner.updateRadioState();
    }
}
