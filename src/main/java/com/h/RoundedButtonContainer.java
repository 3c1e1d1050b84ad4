package com.h;

import java.awt.Component;

import javax.swing.JPanel;

import com.RoundedButton;

/**
 * A row of the skin's buttons: a button alone in it is rounded, and buttons side by side are square.
 * Each button added hears the other children come and go ({@link ChildChangeTracker}).
 */
public class RoundedButtonContainer extends JPanel {
	private static final long serialVersionUID = 1L;

	/** Adds the button, which from now on follows the row's other children. */
	public void addButton(RoundedButton button) {
		add(button);
		addContainerListener(new ChildChangeTracker(this, button));
		childrenChanged();
	}

	/** The children changed: each button is rounded if it is the only child. */
	void childrenChanged() {
		boolean alone = getComponentCount() == 1;
		for (Component child : getComponents()) {
			if (child instanceof RoundedButton) {
				((RoundedButton) child).setRounded(alone);
			}
		}
		revalidate();
		repaint();
	}
}
