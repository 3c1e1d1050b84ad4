/*
 * Shows a 300 by 300 frame plus an undecorated window owned by it, which stacks three text fields
 * in one column; the first field is watched by a DocumentWarningListener. The ready flag starts
 * true and is set false once the window is shown, and the static isReady and setReady let other
 * classes read and change it.
 */
package unnamed;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JWindow;

public class WindowDemo {
    private JFrame frame;
    private boolean ready = true;
    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        decode("", 10, 124, decoded, 0);
        strings = decoded;
    }

    public static void main(String[] args) {
        // Startup runs later on the AWT event dispatch thread through StartupTask3.
        EventQueue.invokeLater(new StartupTask3());
    }

    public WindowDemo() {
        // This setting affects only frames created afterwards, so it has to come before the JFrame
        // below.
        JFrame.setDefaultLookAndFeelDecorated(true);
        {
            frame = new JFrame();
            frame.setSize(300, 300);
            frame.setVisible(true);
            frame.setBackground(new Color(0, 0, 0, 0));
            JWindow window = new JWindow(frame);
            // Zero rows with one column lets the grid add one row per component.
            window.setLayout(new GridLayout(0, 1));
            {
                JTextField field = new JTextField(strings[1]);
                // The listener is added after the initial text is set, so that text raises no
                // document event.
                field.getDocument().addDocumentListener(new DocumentWarningListener(this));
                window.add(field);
                window.add(new JTextField(strings[2]));
                window.add(new JTextField(strings[0]));
            }
            // pack sizes the window to its fields' preferred sizes before it is placed at screen
            // point 250, 150.
            window.pack();
            window.setLocation(250, 150);
            window.setVisible(true);
            ready = false;
        }
    }

    static boolean isReady(WindowDemo demo) {
        return demo.ready;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    static boolean setReady(WindowDemo demo, boolean value) {
        demo.ready = value;
        return value;
    }

    private static int decode(String source, int firstLength, int key, String[] target, int start) {
        int count = start;
        int chunkLength = firstLength;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = source.substring(offset, Math.min(offset + chunkLength, source.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (key ^ mask(j)));
            }
            target[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= source.length()) {
                return count;
            }
            chunkLength = source.charAt(offset);
        }
    }

    private static int mask(int index) {
        switch (index % 7) {
            case 0:
                return 49;
            case 1:
                return 35;
            case 2:
                return 43;
            case 3:
                return 87;
            case 4:
                return 54;
            case 5:
                return 10;
            default:
                return 7;
        }
    }

}
