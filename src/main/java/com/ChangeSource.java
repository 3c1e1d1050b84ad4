package com;

import java.awt.Component;

/**
 * The owner of {@code HoverRepainter}: it keeps whether the pointer is over it, and its view and
 * overlay are repainted as that changes. It stands in no file; the files in the build use only
 * this of it.
 */
class ChangeSource {
    boolean hovered;
    private final Component view;
    private final Component overlay;

    ChangeSource(Component view, Component overlay) {
        this.view = view;
        this.overlay = overlay;
    }

    static Component getView(ChangeSource source) {
        return source.view;
    }

    static Component getOverlay(ChangeSource source) {
        return source.overlay;
    }
}
