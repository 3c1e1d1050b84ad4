/*
 * Contract for a themed, visible label that can be switched between active and inactive states.
 */
package com;

import javax.swing.JLabel;

public interface ActivatableLabel<E extends JLabel> extends ThemePanel<E>, Visible {

	public abstract void setActive(final boolean active);

}
