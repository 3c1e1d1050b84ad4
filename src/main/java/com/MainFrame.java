/*
 * Main application window around an ImageEditorPanel. The constructor chooses the first content
 * from a path: an existing file is loaded, an existing directory is revealed, and a missing path
 * or no path falls back to a bundled resource. It restores saved window bounds if there are any,
 * otherwise it packs and centers. refreshTitle and saveBounds let other package code update the
 * title or store the bounds in PreferenceStore. The text used for preference keys, messages and
 * resources comes from the strings table built by the static initializer.
 */
package com;

import com.briletix.RootPaneBase;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.SwingUtilities;

public class MainFrame extends RootPaneBase {
    private ImageEditorPanel viewer = null;

    public MainFrame() {
        // The last stored path is read with a null default, which then leads to the bundled
        // default image.
        this(PreferenceStore.get(strings[6], strings[4], (String) null));
    }

    public MainFrame( String imagePath ) {
        this.setIconImages(Startup.getIconImages());
        this.updateTitle();
        Messages.registerListener(strings[2], new OwnerListener(this));
        this.getContentPane().setLayout(new BorderLayout());
        this.viewer = new ImageEditorPanel();
        viewer.addChangeListener(new ViewerListener(this));
        this.getContentPane().add(viewer);
        if (imagePath != null) {
            File f = new File(imagePath);
            if (f.exists()) {
                if (f.isFile()) {
                    viewer.loadFile(f);
                } else {
                    viewer.revealFile(f);
                }
            } else {
                this.loadDefaultImage();
            }
        } else {
            this.loadDefaultImage();
        }
        Rectangle b = PreferenceStore.get(strings[7], strings[3], (Rectangle) null);
        if (b == null) {
            this.pack();
            this.setLocationRelativeTo(null);
        } else {
            this.setBounds(b);
        }
        // The window does not close by itself, so ExitOnCloseListener decides what happens on
        // close.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new ExitOnCloseListener(this));
    }

    private void loadDefaultImage() {
        viewer.setImage(FileNames.loadImage(MainFrame.class.getResource(strings[0])));
    }

    private void updateTitle() {
        // updateTitle runs before viewer is assigned, so at that point the title has no path.
        String path = viewer != null ? this.viewer.getImagePath() : null;
        this.setTitle(Messages.getText(strings[5]) +
                (path != null ? strings[1] + path + "" : ""));
    }

    public ImageEditorPanel getViewer() {
        return this.viewer;
    }

    public BufferedImage getImage() {
        return this.viewer.getImage();
    }

    static void refreshTitle(MainFrame frame) {
        frame.updateTitle();
    }

    static void saveBounds(MainFrame frame) {
        PreferenceStore.put(strings[7], strings[3], frame.getBounds());
    }

    public static void main( String[] args ) {
        // Startup runs on the Swing event dispatch thread.
        SwingUtilities.invokeLater(new StartupTask(args));
    }

    private static final String[] strings;
    static {
        // Two length-prefixed sources; each chunk is XOR-decoded with the source's key
        String[] decoded = new String[8];
        // Slots that decoding never fills stay non-null.
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String s = "";
        int len = s.length();
        int off = 17;
        int pos = -1;
        int key = 70;
        boolean secondSource = false;
        while (true) {
            pos++;
            // Each chunk starts one character after the previous length character. The first
            // chunk's length is the starting off, and each later length is read from the source
            // itself.
            char[] chars = s.substring(pos, Math.min(pos + off, s.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 107;
                        break;
                    case 1:
                        mask = 34;
                        break;
                    case 2:
                        mask = 13;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    case 4:
                        mask = 79;
                        break;
                    case 5:
                        mask = 46;
                        break;
                    default:
                        mask = 114;
                        break;
                }
                // The mask repeats every 7 positions inside each chunk, counted from the start of
                // that chunk.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += off) < len) {
                off = s.charAt(pos);
                continue;
            }
            // After the first source runs out, the loop switches once to the second source with
            // its own starting length and key; when the second runs out, the loop ends.
            if (secondSource) {
                break;
            }
            s = "";
            len = s.length();
            off = 21;
            pos = -1;
            key = 91;
            secondSource = true;
        }
        strings = decoded;
    }
}
