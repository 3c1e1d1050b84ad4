package unnamed;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The menu of a tab ({@link ComponentMouseListener}, on a right click): it opens the tab's saved
 * session in a new tab beside it ({@link AddItemAction}). Its text is blank, as the program's are.
 */
class ContextMenu2 extends JPopupMenu {
	private static final long serialVersionUID = 1L;
	final Controller owner;
	/** The tab's document, if it shows one. */
	final com.Document2 target;

	ContextMenu2(Controller owner, TrackItem item, ItemPanel4 panel) {
		this.owner = owner;
		this.target = item.getView() instanceof com.Document2 ? (com.Document2) item.getView() : null;
		JMenuItem open = new JMenuItem("");
		open.setName("duplicate");
		open.addActionListener(new AddItemAction(this, panel, item));
		open.setEnabled(target != null && target.getName4() != null);
		add(open);
	}
}
