/*
 * Builds the main frame: a MigLayout holding a mail-settings sidebar, built with this frame as its
 * owner, and then a log panel, with the title and layout constraints taken from a three-entry
 * string table decoded at class load. After sizing and centring, the constructor queues a
 * ShowDialogTask2 with invokeLater, so that task runs on the event thread after the constructor
 * has returned. The getters and setters only swap the stored references; setting a panel does not
 * add it to the frame.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class MainFrame4 extends JFrame {

    private static final long serialVersionUID = -1612552074423666435L;

    LogPanel2 contentPanel;
    MailSettingsPanel sidebar;

    public MainFrame4() {
        final String[] strings = MainFrame4.strings;
        setTitle(strings[2]);
        // Layout constraints come from entry 0, column constraints from entry 1, and the row
        // constraints are empty.
        setLayout(new MigLayout(strings[0],strings[1],""));

        contentPanel = new LogPanel2();
        
        sidebar = new MailSettingsPanel(this);
        // The sidebar is added first, so MigLayout places it before the log panel.
        add(sidebar);
        add(contentPanel);

        setSize(700,380);
        
        setLocationRelativeTo(null); 
        // Once shown, the frame does not request focus.
        setAutoRequestFocus(false);
        
        SwingUtilities.invokeLater(new ShowDialogTask2(this));
    }

    public LogPanel2 getContentPanel() {
        return contentPanel;
    }

    public void setContentPanel(LogPanel2 contentPanel) {
        this.contentPanel = contentPanel;
    }

    public MailSettingsPanel getSidebar() {
        return sidebar;
    }

    public void setSidebar(MailSettingsPanel sidebar) {
        this.sidebar = sidebar;
    }

    private static final String[] strings;
    static {
        // Every slot starts as an empty string, so a slot the loop never reaches is still not
        // null.
        final String[] decodedStrings = new String[3];
        java.util.Arrays.fill(decodedStrings, "");
        int i = 0;
        String value = "";
        int length = "".length();

        int count = 14;

        int h = -1;
        // Each pass decodes count characters starting at h, with masks 14^c picked by index modulo
        // 7, then reads the character just after that slice as the next length. With the first
        // count of 14, entry 0 covers indices 0 to 13, the next length is at index 14, and h++
        // starts the next slice at 15. The loop stops once h reaches length.
        do {
            h++;
            // decode the next 'count' characters
            char[] chars = value.substring(h, Math.min(h + count, value.length())).toCharArray();
            for (int idx=0,m=chars.length;idx<m;++idx) {
                switch(idx%7) {
                case 0:
                    chars[idx] = (char)(chars[idx]^(14^117)); break;
                case 1:
                    chars[idx] = (char)(chars[idx]^(14^6)); break;
                case 2:
                    chars[idx] = (char)(chars[idx]^(14^67)); break;
                case 3:
                    chars[idx] = (char)(chars[idx]^(14^92)); break;
                case 4:
                    chars[idx] = (char)(chars[idx]^(14^32)); break;
                case 5:
                    chars[idx] = (char)(chars[idx]^(14^4)); break;
                default:
                    chars[idx] = (char)(chars[idx]^(14^117)); break;
                }
            }
            decodedStrings[i++] = new String(chars).intern();
            h += count;

            // the character after a string gives the length of the next one
            if(h < length) count = value.charAt(h);

        } while (h < length);
        strings = decodedStrings;
    }
}
