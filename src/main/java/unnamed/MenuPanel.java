/*
 * Shows a Document2 as the panel's content, with a refresh button, using the theme's current
 * background colour. hidePanel resumes the controller and hides the query window. A static flag,
 * set to true while the class loads, decides whether showPanel raises the counter held by
 * GuardException; isNotifyAllowed returns the inverse of that flag. The button text and layout
 * strings come from a table decoded in the static block.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.Document2;
import com.LayoutPanel;
import m.GuardException;

import net.miginfocom.swing.MigLayout;

public class MenuPanel extends LayoutPanel {
    private static final long serialVersionUID = -3660849923510839374L;
    private static final String[] strings3;
    /**
     * Static, so every MenuPanel shares it; it starts true because the static block sets it.
     */
    private static boolean suppressNotices;
    
    MainWindow2 controller;
    ResourceQuery window;
    
    static {
        final String[] decodedStrings = new String[3];
        java.util.Arrays.fill(decodedStrings, "");
        int i = 0;
        String value = "";
        int length = "".length();

        int count = 4;

        // Runs before decoding, so the flag is true as soon as the class has loaded.
        setSuppressNotices(true);

        int h = -1;
        // Same slice-and-length loop as the other tables, here with masks 93^c and a first length
        // of 4.
        do {
            h++;
            // decode the next 'count' characters
            char[] chars = value.substring(h, Math.min(h + count, value.length())).toCharArray();
            for (int idx=0,m=chars.length;idx<m;++idx) {
                switch(idx%7) {
                case 0:
                    chars[idx] = (char)(chars[idx]^(93^21)); break;
                case 1:
                    chars[idx] = (char)(chars[idx]^(93^81)); break;
                case 2:
                    chars[idx] = (char)(chars[idx]^(93^63)); break;
                case 3:
                    chars[idx] = (char)(chars[idx]^(93^4)); break;
                case 4:
                    chars[idx] = (char)(chars[idx]^(93^60)); break;
                case 5:
                    chars[idx] = (char)(chars[idx]^(93^8)); break;
                default:
                    chars[idx] = (char)(chars[idx]^(93^18)); break;
                }
            }
            decodedStrings[i++] = new String(chars).intern();
            h += count;

            // the character after a string gives the length of the next one
            if(h < length) count = value.charAt(h);

        } while (h < length);
        strings3 = decodedStrings;
    }

    public MenuPanel(ResourceQuery window, MainWindow2 controller) {
        this.controller = controller;
        this.window = window;
    }
    
    public void applyBackground() {
        setBackground(AppContext.getInstance().getThemes().getCurrent().getBackgroundColor());
    }
            
    public void showPanel(Document2 c2) {
        // The flag is read once on entry, so a change later in the method does not alter whether
        // the counter is raised.
        boolean bln = isSuppressNotices();
        
        applyBackground();
            
        setContent(c2);
        
        // Row constraints come from entry 2 and column constraints from entry 1; the button label
        // is entry 0.
        JPanel panel = new JPanel(new MigLayout(strings3[2],strings3[1],""));
        panel.setOpaque(false);
        JButton button = new JButton(strings3[0]);
        panel.add(button);
        
        button.addActionListener(new RefreshActionListener4(this));
        // getFocusComponent() must return a component once setContent has run; focus moves there
        // before validate and doLayout.
        c2.getFocusComponent().requestFocus();
        validate();
        doLayout();
        
        if(!bln) {
            // The counter is read, raised by one and written back through separate static calls,
            // only while notices are not suppressed.
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
        }
    }
    
    public void hidePanel() {
        // The controller is resumed before the window is hidden.
        controller.resumeFromPause();
        window.setVisible(false);
    }

    public static void setSuppressNotices(boolean bln) {
        suppressNotices = bln;
    }

    public static boolean isSuppressNotices() {
        return suppressNotices;
    }

    public static boolean isNotifyAllowed() {
        boolean bln = isSuppressNotices();
        if(!bln) return true;
        else return false;
    }
}
