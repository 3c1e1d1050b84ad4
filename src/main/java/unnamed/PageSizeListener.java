package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** The font page's size box: the fonts take the size chosen. */
class PageSizeListener implements ItemListener {
	final FontPanel owner;

	PageSizeListener(FontPanel owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			owner.fontSize = Integer.parseInt((String) e.getItem());
			owner.applyFonts();
		}
	}
}
