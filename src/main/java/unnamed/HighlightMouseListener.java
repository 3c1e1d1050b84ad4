package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/** Marks a host of the quick-connect box's history in the highlight colour while the pointer is over it. */
class HighlightMouseListener extends MouseAdapter {
	final SearchBox owner;
	final JLabel label;
	final Color background;
	final NamedPanel panel;
	final Color highlight;

	HighlightMouseListener(SearchBox owner, JLabel label, Color background, NamedPanel panel, Color highlight) {
		this.owner = owner;
		this.label = label;
		this.background = background;
		this.panel = panel;
		this.highlight = highlight;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		label.setBackground(highlight);
		panel.setBackground(highlight);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		label.setBackground(background);
		panel.setBackground(background);
	}
}
