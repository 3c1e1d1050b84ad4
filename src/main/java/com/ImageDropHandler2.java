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

	/**
	 * Stops at the first icon set on the component and returns true. An empty list returns false.
	 * Catching Throwable also covers errors raised while creating the image.
	 */
	protected boolean handleImages(List<ImageIcon> imageList)
	{
        GuardException[] snopANDValueList = ComponentRegistry.getGuards();
		boolean res = false;

		Iterator it = imageList.iterator();
		GuardException[] snopANDValueList3 = snopANDValueList;
		while (it.hasNext())
		{
			ImageIcon icon = (ImageIcon)it.next();
			GuardException[] snopANDValueList5 = snopANDValueList3;
			try
			{
				component.setImage(ImageFactory.fromIcon(icon));
				res = true;
				break;
			} catch (Throwable e)
			{
				if (snopANDValueList5 != null)
					return false;
			}
		}
		return res;
	}
}
