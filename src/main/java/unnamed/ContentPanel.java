package unnamed;

import javax.swing.JPanel;

/**
 * The content of the splash dialog ({@code SplashDialog}). It stands in no file and its art is
 * missing, so it is a blank panel.
 */
class ContentPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    /** Empties its text fields ({@code RefreshRunnable2}); the splash content has none. */
    void clearFields() {
        for (java.awt.Component child : getComponents()) {
            if (child instanceof javax.swing.text.JTextComponent) {
                ((javax.swing.text.JTextComponent) child).setText("");
            }
        }
    }
}
