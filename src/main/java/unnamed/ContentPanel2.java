package unnamed;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Transparent panel that hosts a single ButtonPanel.
 */
public class ContentPanel2 extends JPanel {
    private static final long serialVersionUID = -6309374178636405014L;

    /**
     * Constructs a new ContentPanel2 with the given content.
     * @param content the ButtonPanel to display.
     */
    public ContentPanel2(ButtonPanel content) {
        setLayout(new BoundsLayout());
        this.content = content;
        setOpaque(false);
        setPreferredSize(new Dimension(300, 300));
        add(content);
    }

    /**
     * Returns the ButtonPanel contained in this panel.
     * @return the embedded ButtonPanel.
     */
    public ButtonPanel getContent() {
        return content;
    }

    ButtonPanel content;
}
