package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/** A menu item that adds its item to the owner's document pane, on the event thread once the menu has closed ({@link ScheduledTask}). */
class MenuItemListener implements ActionListener {
	/** Whose pane takes the item. */
	static class Owner {
		final com.ListSnapshot<com.LabelModel> view;

		Owner(com.ListSnapshot<com.LabelModel> view) {
			this.view = view;
		}
	}

	final Owner owner;
	final com.LabelModel item;

	MenuItemListener(Owner owner, com.LabelModel item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new ScheduledTask(this));
	}
}
