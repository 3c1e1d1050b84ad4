/*
 * Accepts transfers carrying files or an image, turns each file path and any image into an
 * ImageIcon, and passes the list to handleImages. Subclasses adjust behaviour by overriding
 * accepts, which gates both canImport and the import, and handleImages, whose result becomes the
 * import's result. The defaults accept everything and report success.
 */
package com;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.TransferHandler;

import support.GuardException;

public class ImageTransferHandler2 extends TransferHandler
{

    public boolean canImport(TransferSupport support)
    {
        return accepts();
    }

    public boolean importData(TransferSupport support)
    {
        // Only drops are imported; a non-drop transfer returns false without reading the data.
        return support.isDrop() && importTransferable(support.getTransferable());
    }

    public boolean importTransferable(Transferable transferable)
    {
        GuardException[] guards = FileTransferHandler.getCache();
        boolean res = false;
        if (accepts())
        {

            List<ImageIcon> imageList = new ArrayList<ImageIcon>();
            List<File> files = TransferUtils.getFiles(transferable);
            // A transfer without files gives null here, and processing moves straight to the image
            // check.
            if (files != null)
            {
                Iterator it = files.iterator();
                do
                {
                    if (!it.hasNext())
                        break;
                    File f = (File) it.next();
                    String name = f.getAbsolutePath();
                    ImageIcon icon = new ImageIcon(name);
                    imageList.add(icon);
                } while (guards != null);
            }

            // An image carried directly is appended after the file icons, so a transfer with both
            // yields both.
            Image image = TransferUtils.getImage(transferable);
            if (image != null)
                imageList.add(new ImageIcon(image));

            // accepts is asked again before delivery, and a false answer leaves the result false
            // without calling handleImages.
            if (accepts())
                res = handleImages(imageList);
        }
        return res;
    }

    protected boolean accepts()
    {
        return true;
    }

    protected boolean handleImages(List<ImageIcon> imageList)
    {
        return true;
    }
}
