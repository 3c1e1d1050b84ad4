package unnamed;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The details of an item, with a menu whose item activates it, if one is shown
 * ({@link OptionalActionListener}); its button opens the menu, or closes it where it is open
 * ({@link PopupToggleListener3}). The texts are blank, as the program's are. Nothing of the tree
 * makes one.
 */
public class ItemDetailPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** An item that can be activated. */
	public interface Item {
		void activate();
	}

	Item currentItem;
	final JPopupMenu popupMenu = new JPopupMenu();
	final com.ActionButton menuButton = Helpers.createButton("");

	public ItemDetailPanel() {
		add(menuButton);
		menuButton.addActionListener(new PopupToggleListener3(this, new PopupVisibilityTracker(menuButton, popupMenu), menuButton));
	}

	public void setCurrentItem(Item item) {
		currentItem = item;
	}

	void buildPopupMenu() {
		popupMenu.removeAll();
		JMenuItem activate = new JMenuItem("");
		activate.addActionListener(new OptionalActionListener(this));
		activate.setEnabled(currentItem != null);
		popupMenu.add(activate);
	}
}
