package com;

import javax.swing.JComponent;

/**
 * A painter of a component's background and border, such as a popup's or a panel's.
 */
public interface ThemePanel<E extends JComponent> {
}
