/*
 * Builds and shows a resizable top-level window around one image source. Each constructor wraps
 * its argument (a name, a class-relative path, a URL, an icon or an image) in a ComponentRegistry
 * and passes it to init. init puts that component inside a BorderLayout panel, sets the panel's
 * minimum width, then packs, centers and shows the window.
 */
package com;

import com.briletix.RootPaneBase;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageWindow extends RootPaneBase {
    public ImageWindow( String name ) {
        this.init(new ComponentRegistry(name));
    }

    public ImageWindow( Class context, String path ) {
        this.init(new ComponentRegistry(context, path));
    }

    public ImageWindow( URL path ) {
        this.init(new ComponentRegistry(path));
    }

    public ImageWindow( Icon icon ) {
        this.init(new ComponentRegistry(icon));
    }

    public ImageWindow( ImageIcon icon ) {
        this.init(new ComponentRegistry(icon));
    }

    public ImageWindow( Image image ) {
        this.init(new ComponentRegistry(image));
    }

    public ImageWindow( BufferedImage image ) {
        this.init(new ComponentRegistry(image));
    }

    private void init( ComponentRegistry reg ) {
        this.setIconImages(Startup.getIconImages());
        this.setLayout(new BorderLayout());
        BasePanel2 controlPanel = new BasePanel2(new BorderLayout(), new ColorPanel());
        // The panel is at least 80 pixels wide minus the registry's width, but never below 5. For
        // example, a width of 30 gives 50, and a width of 100 gives 5.
        controlPanel.setMinWidth(Math.max(5, 80 - reg.getWidth()));
        this.add(controlPanel);
        controlPanel.add(reg);
        // Closing this window ends the whole application, not just the window.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setResizable(true);
        // Packing comes before centering so the window already has its final size when it is
        // positioned.
        this.pack();
        this.centerOnScreen();
        this.setVisible(true);
    }
}
