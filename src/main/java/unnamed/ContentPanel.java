package unnamed;

import javax.swing.JPanel;

/**
 * The content of the splash dialog ({@code SplashDialog}). It stands in no file and its art is
 * missing, so it is a blank panel.
 */
class ContentPanel extends JPanel {
    private static final long serialVersionUID = 1L;
}
