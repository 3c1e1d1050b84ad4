package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditToggleListener implements ActionListener
{

   final CheckBox checkBox;
   final TextInputField textField;
   final ImageEditorPanel owner;

   private static final String[] STRINGS;

   // Decodes the packed string table used for the stored setting
   static
   {
      String[] parts = new String[2];
      java.util.Arrays.fill(parts, "");
      int count = 0;
      String packed = "";
      int partLength = '\u000f';
      int index = -1;
      while (true)
      {
         index++;
         char[] chars = packed.substring(index, Math.min(index + partLength, packed.length())).toCharArray();
         for (int i = 0; i < chars.length; i++)
         {
            int key;
            switch (i % 7)
            {
               case 0:
                  key = 27;
                  break;
               case 1:
                  key = 98;
                  break;
               case 2:
                  key = 50;
                  break;
               case 3:
                  key = 26;
                  break;
               case 4:
                  key = 45;
                  break;
               case 5:
                  key = 6;
                  break;
               default:
                  key = 43;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (54 ^ key));
         }
         parts[count++] = new String(chars).intern();
         index += partLength;
         if (index >= packed.length())
         {
            break;
         }
         partLength = packed.charAt(index);
      }
      STRINGS = parts;
   }

   EditToggleListener(ImageEditorPanel owner, CheckBox button, TextInputField textField)
   {
      this.owner = owner;
      this.checkBox = button;
      this.textField = textField;
   }

   @Override
   public void actionPerformed(final ActionEvent anActionEvent)
   {
      final boolean isSelected = checkBox.isSelected();
      PreferenceStore.put(STRINGS[0], STRINGS[1], Boolean.valueOf(isSelected));
      textField.setEditable(isSelected);
      ImageEditorPanel.infoLabelOf(owner).setText(isSelected ? ImageEditorPanel.wrapTextOf(owner, textField.getText()) : "");
   }
}
