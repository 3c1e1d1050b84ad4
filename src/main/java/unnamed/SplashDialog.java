/*
 * Shows a small splash dialog with a fixed size, centered on screen, using a content panel and a
 * window icon. The icon path is built once in a static initializer. The class also keeps a static
 * GuardException array that the constructor and the static initializer may replace.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.JDialog;

import support.GuardException;

public class SplashDialog extends JDialog {
    private static final long serialVersionUID = 4102318571796265429L;



    /**
     * Static, so every dialog shares one array through getHolder and setHolder.
     */
    private static GuardException[] holder;

    public SplashDialog() {

        ContentPanel panel = new ContentPanel();
        GuardException[] rv = getHolder();
        setContentPane(panel);

        // iconPath is set in the static initializer, which runs when the class loads and so before
        // any constructor call.
        setIconImage(Toolkit.getDefaultToolkit()
                .getImage(iconPath));
        if (GuardException.check() == 0)
            setHolder(new GuardException[4]);

    }

    public void showDialog() {
        // Size is set before setLocationRelativeTo(null) so the centering uses 300 by 150 and not
        // the default size.
        this.setSize(300, 150);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public void hideDialog() {
        this.setVisible(false);
    }


    private static final String iconPath;
    static
    {
        if (getHolder() != null)
            setHolder(new GuardException[1]);
        // Each character is XORed with 42 combined with a mask that repeats every 7 positions, and
        // the result is interned as the icon path.
        char[] s = "".toCharArray();
        for (int i=0;i<s.length;i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 53;
                    break;
                case 3:
                    mask = 126;
                    break;
                case 4:
                    mask = 21;
                    break;
                case 5:
                    mask = 43;
                    break;
                default:
                    mask = 14;
                    break;
            }
            s[i] = (char) (s[i] ^ (42 ^ mask));
        }
        iconPath = new String(s).intern();

    }
    public static void setHolder(GuardException[] holder) {
        SplashDialog.holder = holder;
    }

    public static GuardException[] getHolder() {
        return holder;
    }
}
