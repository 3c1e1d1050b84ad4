/*
 * Handles key events for an autocomplete dialog. Each press records its time and key code on the
 * dialog, and Enter submits the trimmed field text. A lone Alt release, when the dialog was shown
 * recently and altKeyOnly is false, refreshes the items and schedules the dialog to show or be
 * dismissed.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyNavListener implements KeyListener {
    final boolean altKeyOnly;

    final AutoCompleteDialog owner;

    ListItem pending = null;

    KeyNavListener(AutoCompleteDialog o, boolean f) {
        this.owner = o;
        this.altKeyOnly = f;
    }

    public void keyPressed(KeyEvent event) {
        // These are stored so keyReleased can tell whether Alt was the last key pressed.
        this.owner.lastEventTime = System.currentTimeMillis();
        this.owner.lastKeyCode = event.getKeyCode();
        this.owner.keyDown = true;
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            String text = this.owner.textField.getText().trim();
            this.owner.submitQuery(text);
        }

    }

    public void keyReleased(KeyEvent event) {
        String pending = AutoCompleteDialog.getLastQuery();
        if (this.owner.wasShownRecently()) {
            this.owner.table.getSelectedRow();
            if (!this.altKeyOnly && event.getModifiers() == 0 && event.getKeyCode() == KeyEvent.VK_ALT) {
                if (!this.owner.isVisible()) {
                    ;
                }

                if (!this.altKeyOnly) {
                    long timeDiff = System.currentTimeMillis() - this.owner.lastEventTime;
                    // Releasing Alt after another key was pressed, such as Alt then Tab, leaves
                    // the dialog untouched because lastKeyCode no longer holds Alt.
                    if (this.owner.lastKeyCode == KeyEvent.VK_ALT) {
                        this.owner.setLeftAligned(false);
                        this.owner.refreshItems();
                        if (!this.owner.isVisible()) {
                            this.owner.showLater();
                            // With no last query the method stops after scheduling the show;
                            // otherwise dismissal is scheduled right after it.
                            if (pending == null) {
                                return;
                            }
                        }

                        this.owner.dismissLater();
                    }
                }
            }

        }
    }

    public void keyTyped(KeyEvent event) {
    }
}
