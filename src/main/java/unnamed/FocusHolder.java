package unnamed;

import java.awt.Component;

/**
 * Holds the component that {@code FocusRequestTask} gives the focus to; it stands in no file, and
 * the files in the build use only that field.
 */
class FocusHolder {
    Component focusTarget;
}
