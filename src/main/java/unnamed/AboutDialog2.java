/*
 * Builds a dialog owned by a main window, sized 700 by 500 and centred on that window, and shows
 * it at once from the constructor. Its title comes from a static field that is filled once, when
 * the class loads, by a character-by-character XOR pass; main opens one with no owner.
 */
package unnamed;

import javax.swing.JDialog;

public class AboutDialog2 extends JDialog {
    
    private static final long serialVersionUID = -3002262454818477619L;
    
    public AboutDialog2(MainWindow2 window) {
        super(window);

        setTitle(title);
        setSize(700,500);
        setLocationRelativeTo(window); 
        setVisible(true);
    }

    public static void main(String[] args) {
        new AboutDialog2(null);
    }

    /**
     * Assigned only in the static block below: each character is XORed with key^c, where c is one
     * of seven constants picked by index modulo 7; for example, index 9 gives 9%7 = 2 and uses
     * key^96.
     */
    private static final String title; 
    static {
        final String encodedString = "";
        char[] chars = encodedString.toCharArray();
        int key = 21;
        // Indices 0 and 7 share a mask because the switch repeats every seven characters.
        for (int i=0,m=chars.length;i<m;++i) {
            switch(i%7) {
            case 0:
                chars[i] = (char)(chars[i]^(key^59)); break;
            case 1:
                chars[i] = (char)(chars[i]^(key^85)); break;
            case 2:
                chars[i] = (char)(chars[i]^(key^96)); break;
            case 3:
                chars[i] = (char)(chars[i]^(key^21)); break;
            case 4:
                chars[i] = (char)(chars[i]^(key^91)); break;
            case 5:
                chars[i] = (char)(chars[i]^(key^68)); break;
            default:
                chars[i] = (char)(chars[i]^(key^99)); break;
            }
        }
        title = new String(chars).intern();
    }
}
