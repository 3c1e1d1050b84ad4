package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Marks the window demo as ready once its first text field is edited. */
class DocumentWarningListener implements DocumentListener {
    final WindowDemo owner;

    DocumentWarningListener(WindowDemo owner) {
        this.owner = owner;
    }

    private void changed() {
        if (!WindowDemo.isReady(owner)) {
            WindowDemo.setReady(owner, true);
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
