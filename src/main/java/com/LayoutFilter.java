/*
 * Filter that ignores the component and accepts it whenever the owner's browser panel reports
 * isAllowed.
 */
package com;

import java.awt.Component;

class LayoutFilter implements ComponentFilter {
    final FileChooserDialog owner;

    LayoutFilter(FileChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(Component component) {
        return owner.browserPanel.isAllowed();
    }
}
