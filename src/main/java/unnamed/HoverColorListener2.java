/*
 * Gives an action button a hover effect: its text turns blue-grey, RGB 50, 100, 150, when the
 * mouse enters and goes back to mid grey, RGB 100, when it leaves, while clicks and presses do
 * nothing.
 */
package unnamed;

import com.ActionButton;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class HoverColorListener2 implements MouseListener {
	final ActionButton label;
	final Controller owner;

	HoverColorListener2(Controller owner, ActionButton label) {
		this.owner = owner;
		this.label = label;
	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

		int c = 100;

		label.setForeground(new Color(c, c, c));
	}

	public void mouseEntered(MouseEvent e) {

		label.setForeground(new Color(50, 100, 150));
	}

	public void mouseClicked(MouseEvent e) {

	}
}
