package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel that the client's panels extend (a tab's view among them). It also holds two obfuscator guards: the tree
 * transfer handler and the click listeners take their normal path with flag 0 and code 1.
 */
public class BasePanel extends JPanel {

    private static int flag = 0;
    private static int code = 1;

    public BasePanel() {
    }

    public BasePanel(LayoutManager layout) {
        super(layout);
    }

    public static int getFlag() {
        return flag;
    }

    public static int getCode() {
        return code;
    }

    /** Takes the panel's part out of the view that shows it; a panel without one does nothing. */
    public void update() {
    }

    /** Lets go of what the panel shows; a panel without such a part does nothing. */
    public void reset() {
    }

    /** The terminal document that the panel is, if it is one. */
    public com.Document2 getDocument() {
        return this instanceof com.Document2 ? (com.Document2) this : null;
    }

    /** Lays the panel out and paints it again. */
    public void refresh() {
        revalidate();
        repaint();
    }
}
