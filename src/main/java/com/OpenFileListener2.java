/*
 * Opens the files chosen in the owner's file chooser. It does this only when the event's action
 * command matches a string built once when the class loads.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

class OpenFileListener2 implements ActionListener
{
   final FileList2 owner;

   private static final String COMMAND;

   // Decodes the action command this listener reacts to
   static
   {
      // Each character is XORed with 12 XOR a key that cycles through seven values by position.
      // The result is interned and kept as COMMAND.
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 7)
         {
            case 0:
               key = 90;
               break;
            case 1:
               key = 47;
               break;
            case 2:
               key = 47;
               break;
            case 3:
               key = 71;
               break;
            case 4:
               key = 52;
               break;
            case 5:
               key = 57;
               break;
            default:
               key = 18;
               break;
         }
         chars[i] = (char) (chars[i] ^ (12 ^ key));
      }
      COMMAND = new String(chars).intern();
   }

   OpenFileListener2(FileList2 owner)
   {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      final String actionCommand = e.getActionCommand();
      // The command is the receiver of equals, so an event with a null action command throws here.
      if (actionCommand.equals(COMMAND))
      {
         // The selected files from the owner's chooser are copied into a list and handed to the
         // owner in one call.
         List<File> fileList = CollectionUtils.newListFromArray(FileList2.chooserOf(this.owner).getSelectedFiles());
         this.owner.openFiles(fileList);
      }
   }
}
