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
}
