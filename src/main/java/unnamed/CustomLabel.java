/*
 * A JLabel whose paint override only delegates to the standard label painting.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JLabel;

public class CustomLabel extends JLabel {
    private static final long serialVersionUID = 6972638495238284162L;

    public CustomLabel(String text) {
        super(text);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }
}
