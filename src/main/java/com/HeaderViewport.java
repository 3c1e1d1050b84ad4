/*
 * Keeps the superclass's preferred width but takes its height from the owning list panel's header,
 * so the viewport is exactly as tall as that header.
 */
package com;

import java.awt.Component;
import java.awt.Dimension;

class HeaderViewport extends DebugInfo {

    final ListPanel owner;

    HeaderViewport(ListPanel owner, Component component, boolean flag) {
        super(component, flag);
        this.owner = owner;
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        d.height = ListPanel.headerOf(owner).getPreferredSize().height;
        return d;
    }
}
