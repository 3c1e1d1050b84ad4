/*
 * Panel contract that adds lock and hide setters to ThemePanel, BooleanStateSink and Visible.
 */
package com;

import javax.swing.JPanel;

public interface PanelStateListener<E extends JPanel> extends ThemePanel<E>, BooleanStateSink, Visible {

    void setLocked(boolean locked);

    void setHidden(boolean hidden);
}
