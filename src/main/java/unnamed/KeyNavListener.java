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
        this.owner.lastEventTime = System.currentTimeMillis();
        this.owner.lastKeyCode = event.getKeyCode();
        this.owner.keyDown = true;
        if (event.getKeyCode() == 10) {
            String text = this.owner.textField.getText().trim();
            this.owner.submitQuery(text);
        }

    }

    public void keyReleased(KeyEvent event) {
        String pending = AutoCompleteDialog.getLastQuery();
        if (this.owner.wasShownRecently()) {
            this.owner.table.getSelectedRow();
            if (!this.altKeyOnly && event.getModifiers() == 0 && event.getKeyCode() == 18) {
                if (!this.owner.isVisible()) {
                    ;
                }

                if (!this.altKeyOnly) {
                    long timeDiff = System.currentTimeMillis() - this.owner.lastEventTime;
                    if (this.owner.lastKeyCode == 18) {
                        this.owner.setLeftAligned(false);
                        this.owner.refreshItems();
                        if (!this.owner.isVisible()) {
                            this.owner.showLater();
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
