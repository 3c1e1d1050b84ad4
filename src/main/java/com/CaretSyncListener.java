package com;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class CaretSyncListener implements CaretListener
{
    final ImageEditorPanel owner;
    final TextInputField textField;
    final CheckBox checkBox;
    private static final String[] strings;
    
    CaretSyncListener(final ImageEditorPanel owner, final TextInputField textField, final CheckBox checkBox) {
        this.owner = owner;
        this.textField = textField;
        this.checkBox = checkBox;
    }
    
    @Override
    public void caretUpdate(final CaretEvent caretEvent) {
        PreferenceStore.put(CaretSyncListener.strings[1], CaretSyncListener.strings[0], this.textField.getText());
        ImageEditorPanel.infoLabelOf(this.owner).setText(this.checkBox.isSelected() ? ImageEditorPanel.wrapTextOf(this.owner, this.textField.getText()) : "");
    }
    
    static {
        // Decodes the length-prefixed encoded string constants.
        final String[] array = new String[2];
        java.util.Arrays.fill(array, "");
        int n = 0;
        final String encoded = "";
        final int length = encoded.length();
        char chunkLength = '\f';
        int i = -1;
        while (true) {
            ++i;
            final char[] charArray = encoded.substring(i, Math.min(i + chunkLength, encoded.length())).toCharArray();
            for (int length2 = charArray.length, j = 0; j < length2; ++j) {
                charArray[j] ^= (char)('\u0013' ^ "8|p}\u0003!T".charAt(j % 7));
            }
            array[n++] = new String(charArray).intern();
            if ((i += chunkLength) >= length) {
                break;
            }
            chunkLength = encoded.charAt(i);
        }
        strings = array;
    }
}
