/*
 * Panel contract adding setters for size, enabled state, opacity and text, plus reset.
 */
package com;

public interface Settable<E extends StyledLabel2> extends ThemePanel<E>, Visible {

	public void setSize(int size);

	public void setEnabled(boolean enabled);

	public void setOpacity(float opacity);

	public void setText(String text);

	public void reset();

}
