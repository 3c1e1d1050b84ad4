/*
 * Tree renderer for NamedRef values that picks an icon by the reference's target kind unless the
 * node has its own, optionally overlays that icon through composeIcon, and shows the node's name.
 */
package com;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import com.support.Icons;
import com.support.TreeRendererComponent;

import support.GuardException;

public class StatusTreeCellRenderer extends IconCachingTreeCellRenderer
{
    public StatusTreeCellRenderer()
    {
    }

    @Override
    public TreeRendererComponent getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        int ai[] = NodeKinds.getState();
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if(value instanceof NamedRef)
        {
            NamedRef ref = (NamedRef)value;
            if(!ref.hasCustomIcon())
            {
                ImageIcon imageIcon;
                // without a state array each case falls through to the next one
                switch(TargetKindSwitchMap.ORDINALS[ref.getTarget().ordinal()])
                {
                case 1:
                    imageIcon = Icons.PRIMARY_TARGET;
                    if(ai != null)
                        break;

                case 2:
                    // This icon follows the row's expanded flag, so it changes when the node opens
                    // or closes.
                    imageIcon = expanded ? Icons.EXPANDED : Icons.COLLAPSED;
                    if(ai != null)
                        break;

                case 3:
                    imageIcon = Icons.SECONDARY_TARGET;
                    if(ai != null)
                        break;

                default:
                    imageIcon = null;
                }
                setIcon(ref.hasOverlay() ? composeIcon(imageIcon) : imageIcon);
            }
            // The name is set whether or not the node has a custom icon.
            setText(ref.getName());
        }
        if(GuardException.getCount() == 0)
            NodeKinds.setState(new int[3]);
        return this;
    }
}
