package com;

import javax.swing.JLabel;

/** The title label of a terminal's tab header ({@link PopupPanel}): the title that its tab has. */
class UrlValidator extends JLabel {
    private static final long serialVersionUID = 1L;

    final PopupPanel owner;

    UrlValidator(PopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public String getText() {
        ContainerHolder tabs = owner == null ? null : Controller.findController(owner.tree);
        int index = tabs == null ? -1 : tabs.indexOfTabComponent(owner);
        return index < 0 ? "" : tabs.getTitleAt(index);
    }
}
