/*
 * Base tree renderer that shows a Holder's custom icon and offers composeIcon, which overlays the
 * shared baseIcon on another icon and caches the result per source icon.
 */
package com;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import com.support.TreeRenderer;
import com.support.TreeRendererComponent;

public class IconCachingTreeCellRenderer extends TreeRenderer
{
    public static final ImageIcon baseIcon = new ImageIcon(Holder.class.getResource("".intern()));
    /**
     * Weak keys let a composite be dropped once its source icon is no longer referenced elsewhere.
     * WeakHashMap is not synchronized, so calls should stay on one thread.
     */
    public static final Map<ImageIcon, ImageIcon> iconCache = new WeakHashMap<>(5);
    public static  ImageIcon composeIcon(ImageIcon imageIcon)
    {
        // Subclasses may pass null here, and WeakHashMap accepts a null key, so that composite is
        // cached as well.
        ImageIcon imageIcon1 = iconCache.get(imageIcon);
        if(imageIcon1 == null)
        {
            imageIcon1 = ImageFactory.overlay(new ImageIcon[] {
                imageIcon, baseIcon
            });
            iconCache.put(imageIcon, imageIcon1);
        }
        return imageIcon1;
    }

    public IconCachingTreeCellRenderer()
    {
    }

    @Override
    public TreeRendererComponent getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // Only Holder values with a custom icon have their icon replaced; any other value keeps
        // the icon set by the superclass.
        if(value instanceof Holder)
        {
            Holder holder = (Holder)value;
            if(holder.hasCustomIcon())
                setIcon(holder.getCustomIcon());
        }
        return this;
    }
}
