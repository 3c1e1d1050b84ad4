package com;

import java.awt.Component;

/**
 * Holds the panel from which {@code ContainerRemovalListener} hears a component removed; it stands
 * in no file, and the files in the build use only that field.
 */
class ContainerHolder {
    Component panel;
}
