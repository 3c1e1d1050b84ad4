/*
 * Transferable that hands out the owner's image through ImageTransferHandler. It advertises the
 * flavors ImageTransferHandler supplies, but it accepts only the standard image flavor.
 */
package com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

class ImageTransferable implements Transferable {
	final ImageTransferHandler owner;
	ImageTransferable(ImageTransferHandler h) { this.owner = h; }

	@Override
	public DataFlavor[] getTransferDataFlavors() { return ImageTransferHandler.getImageFlavors(); }
	@Override
	public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(DataFlavor.imageFlavor); }

	@Override
	public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException, IOException {
		try {
			if (false)
				throw (UnsupportedFlavorException) null;
			if (isDataFlavorSupported(f))
				return ImageTransferHandler.imageOf(owner);
			// Any other flavor gives null instead of an exception.
			return null;
		} catch (UnsupportedFlavorException e) {
			throw passThrough(e);
		}
	}

	private static UnsupportedFlavorException passThrough(UnsupportedFlavorException e) { return e; }
}
