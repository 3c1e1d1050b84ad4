package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/** A click on a host of the quick-connect box's history: the history closes and the host is opened. */
class AnimatedWidget extends MouseAdapter {
	final SearchBox owner;
	final String name;
	final JLabel label;
	final Color background;
	final NamedPanel panel;
	final JPopupMenu popup;

	AnimatedWidget(SearchBox owner, String name, JLabel label, Color background, NamedPanel panel, JPopupMenu popup) {
		this.owner = owner;
		this.name = name;
		this.label = label;
		this.background = background;
		this.panel = panel;
		this.popup = popup;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		popup.setVisible(false);
		label.setBackground(background);
		panel.setBackground(background);
		owner.inputField.setText(name);
		owner.runSearch(null);
	}
}
