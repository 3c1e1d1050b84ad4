package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileRemoveListener  implements ActionListener
   {
      final FileEntryPanel panel;

      final FileList outer;

      final File file;


      FileRemoveListener(FileEntryPanel panel, FileList outer, File file)
      {
         this.outer = outer;
         this.panel = panel;
         this.file = file;
      }

      @Override
      public void actionPerformed(ActionEvent event)
      {
         FileList.getFiles(panel.owner).remove(file);
         FileList.getPanels(panel.owner).remove(panel);
         panel.owner.revalidate();
         panel.owner.repaint();
         FileList.updateFiles(panel.owner, FileList.getFiles(panel.owner));
      }
   }
