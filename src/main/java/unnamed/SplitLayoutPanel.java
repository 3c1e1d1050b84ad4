/*
 * Builds a window with a horizontal split whose left side holds a vertical split, centered on the
 * screen. The static initializer fills a two-entry label table from chunked data, and showFrame
 * uses its first entry as the frame title. main only posts a CleanupTask3 to the Swing event
 * thread.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * A demo panel with nested split panes.
 */
public class SplitLayoutPanel extends JPanel {



    private final static String[] labels;
    static
    {
        // Two slots filled first so an entry the loop never writes is not null.
        String[] tmp = new String[2];
        java.util.Arrays.fill(tmp, "");
        int n = 0;
        String qs = "";
        int len = "".length();
        // i starts at -1 because each pass increments it before reading; the first chunk is 13
        // characters, and each later length is read from the character right after the previous
        // chunk.
        int i = -1;
        int d = 13;
        while (true) {
            i++;
            // Math.min keeps the last chunk inside the data.
            char[] q = qs.substring(i, Math.min(i+d, qs.length())).toCharArray();
            for (int j = 0; j < q.length; j++) {
                int mask;
                // The mask repeats every 7 characters of a chunk and is XORed together with 46
                // before being applied to each character.
                switch (j % 7) {
                    case 0:
                        mask = 107;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 69;
                        break;
                    case 4:
                        mask = 74;
                        break;
                    case 5:
                        mask = 85;
                        break;
                    default:
                        mask = 33;
                        break;
                }
                q[j] = (char) (q[j] ^ (46 ^ mask));
            }
            tmp[n++] = new String(q).intern();
            // each chunk is followed by the length of the next one
            if ((i+=d) < len) d = qs.charAt(i);
            else break;
        }
        labels = tmp;
    }

    public SplitLayoutPanel(JFrame frame) {
        super(new BorderLayout());

        JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

        // Divider positions are in pixels: the vertical split starts 250 from its top and the
        // horizontal one 400 from its left.
        left.setDividerLocation(250);
        main.setDividerLocation(400);
        // Only the left side of the outer split is set, so its right side and both halves of the
        // inner split start empty.
        main.setLeftComponent(left);

        add(main);

    }


    public static void showFrame() {
        JFrame frame = new JFrame(labels[0]);
        SplitLayoutPanel demo = new SplitLayoutPanel(frame);

        frame.getContentPane().add(demo);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Centering uses the full screen size; a 1920 by 1080 screen puts the 600 by 450 frame at
        // 660, 315.
        Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
        int w = 600;
        int h = 450;

        // EXIT_ON_CLOSE above means closing this frame ends the whole JVM.
        frame.setLocation((sd.width - w) / 2, (sd.height - h) / 2);
        frame.setSize(w,h);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new CleanupTask3());
    }
}
