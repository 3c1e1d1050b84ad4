package unnamed;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A menu of two targets' actions: its owner's action and handling, and its target's handling
 * ({@link ActionDelegate2}, {@link ForwardingActionListener3}, {@link ActionForwarder8}). Its texts are
 * blank, as the program's are. Nothing of the tree makes one.
 */
public class ContextMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	/** What the menu's items act on. */
	public interface Target {
		void performAction();

		void handleAction();
	}

	final Target owner;
	final Target target;

	public ContextMenu(Target owner, Target target) {
		this.owner = owner;
		this.target = target;
		item(new ActionDelegate2(this));
		item(new ForwardingActionListener3(this));
		item(new ActionForwarder8(this));
	}

	private void item(java.awt.event.ActionListener listener) {
		JMenuItem item = new JMenuItem("");
		item.addActionListener(listener);
		add(item);
	}
}
