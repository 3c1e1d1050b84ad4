package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Lays out a file's tile (TileCellRenderer): in the tile view its icon on the left and its name,
 * size and subtitle lines beside it, in the thumbnail view its icon over its name.
 */
class TileLayout implements LayoutManager {
    private static final int GAP = 4;
    final TileCellRenderer renderer;
    private final Rectangle textBounds = new Rectangle();

    TileLayout(TileCellRenderer renderer) {
        this.renderer = renderer;
    }

    /** Where the name was laid out last, in the tile. */
    Rectangle getCellBounds() {
        return new Rectangle(textBounds);
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
    }

    @Override
    public void removeLayoutComponent(Component component) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        Dimension icon = renderer.iconLabel.getPreferredSize();
        Dimension text = renderer.textLabel.getPreferredSize();
        if (renderer.isTilesView()) {
            int lines = text.height + renderer.sizeLabel.getPreferredSize().height + renderer.subtitleLabel.getPreferredSize().height;
            return new Dimension(insets.left + icon.width + GAP + text.width + insets.right,
                    insets.top + Math.max(icon.height, lines) + insets.bottom);
        }
        return new Dimension(insets.left + Math.max(icon.width, text.width) + insets.right,
                insets.top + icon.height + text.height + insets.bottom);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int x = insets.left;
        int y = insets.top;
        int width = Math.max(0, parent.getWidth() - insets.left - insets.right);
        int height = Math.max(0, parent.getHeight() - insets.top - insets.bottom);
        int textHeight = renderer.textLabel.getPreferredSize().height;
        if (renderer.isTilesView()) {
            Dimension icon = renderer.iconLabel.getPreferredSize();
            int iconWidth = Math.min(icon.width, width);
            int iconHeight = Math.min(icon.height, height);
            renderer.iconLabel.setBounds(x, y + (height - iconHeight) / 2, iconWidth, iconHeight);
            int textX = x + iconWidth + GAP;
            int textWidth = Math.max(0, width - iconWidth - GAP);
            int sizeHeight = renderer.sizeLabel.getPreferredSize().height;
            int subtitleHeight = renderer.subtitleLabel.getPreferredSize().height;
            int textY = y + Math.max(0, height - textHeight - sizeHeight - subtitleHeight) / 2;
            renderer.textLabel.setBounds(textX, textY, textWidth, textHeight);
            renderer.sizeLabel.setBounds(textX, textY + textHeight, textWidth, sizeHeight);
            renderer.subtitleLabel.setBounds(textX, textY + textHeight + sizeHeight, textWidth, subtitleHeight);
        } else {
            int iconHeight = Math.max(0, height - textHeight);
            renderer.iconLabel.setBounds(x, y, width, iconHeight);
            renderer.textLabel.setBounds(x, y + iconHeight, width, textHeight);
            renderer.sizeLabel.setBounds(x, y + height, width, 0);
            renderer.subtitleLabel.setBounds(x, y + height, width, 0);
        }
        textBounds.setBounds(renderer.textLabel.getBounds());
    }
}
