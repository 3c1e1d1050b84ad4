/*
 * Asks the user to confirm through a modal option dialog that also carries a check box, then hands
 * back the check box state. confirm builds the box and shows the dialog; takeSelection reads the
 * box and drops it, so it must follow confirm and can be called only once per confirm.
 */
package com;

import com.dialog.OptionDialog;

public class ConsentPrompt implements Confirmable {
    private ToggleButtonBase checkBox;
    static {
        // Decodes the obfuscated string table; each later segment is prefixed by its length.
        String packed = "";
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        int segmentLength = 28;
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + segmentLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 45;
                        break;
                    case 1:
                        key = 106;
                        break;
                    case 2:
                        key = 99;
                        break;
                    case 3:
                        key = 81;
                        break;
                    case 4:
                        key = 37;
                        break;
                    case 5:
                        key = 26;
                        break;
                    default:
                        key = 113;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (124 ^ key));
            }
            // Position starts at -1 so the first pass reads from 0; after each segment, the
            // character at the next position gives the following length and the loop steps past
            // it. With the first length of 28, characters 0 to 27 form the first string and
            // character 28 holds the second length.
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position >= packed.length()) {
                break;
            }
            segmentLength = packed.charAt(position);
        }
        strings = decoded;
    }
    private static final String[] strings;
    @Override
    public boolean confirm() {
        checkBox = new ToggleButtonBase();
        checkBox.setLabelKey(strings[1], new Object[0]);
        checkBox.setSelected(false);
        checkBox.setFocusable(false);
        String title = Messages.getText(strings[0]);
        String message = Messages.getText(strings[2]);
        OptionDialog dialog = OptionDialog.showDialog(MouseUtils.defaultOwner(), title, checkBox, message, 0, 3);
        // Only a dialog result of 0 counts as confirmation; any other result returns false.
        boolean result = (dialog.getResult() == 0);
        return result;
    }
    @Override
    public boolean takeSelection() {
        boolean result = checkBox.isSelected();
        checkBox = null;
        return result;
    }
}
