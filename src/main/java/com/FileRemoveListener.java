/*
 * Handles a remove click for one file row: drops the file and its panel from the lists kept on the
 * panel's owner, redraws the owner and pushes the shortened file list back through
 * FileList2.updateFiles.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileRemoveListener  implements ActionListener
   {
      final FileEntryPanel panel;

      final FileList2 outer;

      final File file;


      FileRemoveListener(FileEntryPanel panel, FileList2 outer, File file)
      {
         this.outer = outer;
         this.panel = panel;
         this.file = file;
      }

      @Override
      public void actionPerformed(ActionEvent event)
      {
         FileList2.getFiles(panel.owner).remove(file);
         FileList2.getPanels(panel.owner).remove(panel);
         panel.owner.revalidate();
         panel.owner.repaint();
         FileList2.updateFiles(panel.owner, FileList2.getFiles(panel.owner));
      }
   }
