package com;

import java.awt.Component;

/**
 * Holds the panel whose removal {@code ContainerRemovalListener} reports; it stands in no file, and
 * the files in the build use only that field.
 */
class ContainerHolder {
    Component panel;
}
