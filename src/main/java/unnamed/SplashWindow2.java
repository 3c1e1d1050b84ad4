/*
 * Builds an undecorated window, owned by a parent window, that holds one opaque label with a blue
 * background laid out by MigLayout. The layout constraints come from a table decoded when the
 * class loads. The constructor sets a fixed size but neither packs nor shows the window, leaving
 * that to the caller.
 */
package unnamed;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

import net.miginfocom.swing.MigLayout;

/**
 * Small window holding a coloured label.
 *
 */
public class SplashWindow2 extends JWindow {

    private static final long serialVersionUID = -3740157886594433267L;

    /**
     * Package-visible, so other classes in this package can reach the label directly.
     */
    JLabel statusLabel;
    private static final String[] LAYOUT_STRINGS;

    // Decodes the layout constraints.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u001b';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 109;
                        break;
                    case 2:
                        mask = 33;
                        break;
                    case 3:
                        mask = 115;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 20;
                        break;
                    default:
                        mask = 82;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (24 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        LAYOUT_STRINGS = decoded;
    }

    /**
     * Builds the window.
     *
     * @param parent owner window
     */
    public SplashWindow2(Window parent) {
        super(parent);

        JPanel frame = ((JPanel) getContentPane());
        // Entry 0 of the decoded table is the layout constraint and entry 1 is the label's
        // component constraint.
        frame.setLayout(new MigLayout(LAYOUT_STRINGS[0]));

        this.statusLabel = new JLabel("");
        this.statusLabel.setOpaque(true);
        this.statusLabel.setBackground(new Color(0x1C86EE));

        frame.add(this.statusLabel, LAYOUT_STRINGS[1]);
        // The subtractions give 2 pixels wide by 22 pixels high, and since pack() is never called
        // this size stays.
        setSize(604 - 602, 602 - 580);

        this.refresh();

        // No pack() and no setVisible()
    }

    public void refresh() {

    }
}
