/*
 * Converts the images handed over by the transfer handling through ImageFactory and installs one
 * on the receiving component. It returns true once an image has been set.
 */
package com;

import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

import support.GuardException;

class ImageDropHandler2 extends ImageTransferHandler2
{
	final ImageReceiver component;
	ImageDropHandler2(ImageReceiver component) {
		super();
		this.component = component;
	}

	protected boolean handleImages(List<ImageIcon> imageList)
	{
        GuardException[] guards = ComponentRegistry.getGuards();
		boolean res = false;

		Iterator it = imageList.iterator();
		while (it.hasNext())
		{
			ImageIcon icon = (ImageIcon)it.next();
			try
			{
				component.setImage(ImageFactory.fromIcon(icon));
				res = true;
				// Only one image is used, because the loop ends at the first successful set.
				break;
			} catch (Throwable e)
			{
				if (guards != null)
					return false;
			}
		}
		return res;
	}
}
