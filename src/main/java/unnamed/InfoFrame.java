package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

public class InfoFrame extends JFrame {

    public static void main(String[] args) {
    }

    JTextArea textArea;

    /**
     * Builds and shows the frame.
     */
    public InfoFrame(JFrame owner) {
        setTitle(strings[13]);

        JPanel contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(new MigLayout());

        textArea = new JTextArea();
        contentPanel.add(textArea, strings[6]);

        StringBuffer sb = new StringBuffer();
        sb.append("\n");
        sb.append(strings[12]);
        sb.append("\n");
        sb.append(strings[2]);
        sb.append("\n");
        sb.append(strings[11]);
        sb.append(strings[1]);
        sb.append(strings[3]);
        sb.append("\n");
        sb.append(strings[9]);
        sb.append(strings[5]);
        sb.append(strings[16]);
        sb.append(strings[10]);
        sb.append("\n");
        sb.append(strings[0]);
        sb.append(strings[14]);
        sb.append(strings[7]);

        textArea.setText(sb.toString());

        JCheckBox optionCheckBox = new JCheckBox(strings[4],
                !AppContext.getInstance().getSettings().isHidden());
        contentPanel.add(optionCheckBox, strings[8]);
        optionCheckBox.addActionListener(new CheckBoxListener6(this, optionCheckBox));

        JLabel footerLabel = new JLabel(strings[15]);
        contentPanel.add(footerLabel, strings[17]);

        setSize(400, 500);
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    private static final String[] strings;

    // Decodes the string table from two packed blocks, each with its own seed
    static {
        String[] decoded = new String[18];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0006';
        int pos = -1;
        int seed = 45;
        boolean secondBlock = false;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 7;
                    break;
                case 4:
                    key = 7;
                    break;
                case 5:
                    key = 42;
                    break;
                default:
                    key = 11;
                    break;
                }
                chars[k] = (char) (chars[k] ^ (seed ^ key));
            }
            decoded[index++] = (new String(chars)).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\b';
            pos = -1;
            seed = 114;
            secondBlock = true;
        }

        strings = decoded;
    }

}
