/*
 * Joins java.io.FileFilter and FileAcceptor under one accept rule and adds loading of a thumbnail
 * icon at a requested size.
 */
package com;

import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;

import javax.swing.ImageIcon;

public interface ThumbnailFilter extends FileFilter, FileAcceptor {
   @Override
   boolean accept(File file);

   @Override
   default boolean accept(Object item) {
      return this.accept((File)item);
   }

   ImageIcon loadThumbnail(File file, Dimension size, boolean highQuality);
}
