/*
 * Drag-and-drop handler that offers a held BufferedImage for copying. The ImageIcon and Image
 * constructors first convert their argument through ImageFactory and then delegate to the
 * BufferedImage constructor. That constructor stores the image and attaches a DragStartAdapter to
 * the component. createTransferable wraps this handler in an ImageTransferable, and the
 * package-level static accessors expose the image and the flavor list.
 */
package com;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import guard.GuardException;

public class ImageTransferHandler extends TransferHandler {
   /**
    * The one image flavor on offer; getImageFlavors returns this shared array itself, so callers
    * must not modify it.
    */
   private static final DataFlavor[] imageFlavors = {DataFlavor.imageFlavor};
   private BufferedImage image;
   private boolean dragEnabled = true;

   public ImageTransferHandler(JComponent component, ImageIcon icon) {
      this(component, ImageFactory.fromIcon(icon));
   }

   public ImageTransferHandler(JComponent component, Image image) {
      this(component, ImageFactory.toBufferedImage(image));
   }

   public ImageTransferHandler(JComponent component, BufferedImage image) {
		   FileTransferHandler.getCache();

      try {
         this.setImage(image);
      } catch (GuardException e) {
         throw e;
      }

				 // Each construction adds another mouse listener, so building two handlers for one
				 // component attaches two adapters.
				 component.addMouseListener(new DragStartAdapter(this, component));
      if (GuardException.getCounter() != 0) {
					 FileTransferHandler.setCache(new GuardException[2]);
      }

   }

   public BufferedImage getImage() {
      return this.image;
   }

   public void setImage(BufferedImage image) {
			 this.image = image;
   }

   public boolean isDragEnabled() {
			 return this.dragEnabled;
   }

   public void setDragEnabled(boolean dragEnabled) {
			 this.dragEnabled = dragEnabled;
   }

   @Override
   public int getSourceActions(JComponent c) {
      // Only copying is offered; drop targets cannot request a move.
      return COPY;
   }

   @Override
   protected Transferable createTransferable(JComponent c) {
			 return new ImageTransferable(this);
   }

   static DataFlavor[] getImageFlavors() {
      return imageFlavors;
   }

   static BufferedImage imageOf(ImageTransferHandler handler) {
			 return handler.image;
   }
}
