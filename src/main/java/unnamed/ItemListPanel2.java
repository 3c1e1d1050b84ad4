package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A list of a saved session's items ({@link ItemRecord2}) by name; its button opens the dialog of
 * a new item ({@link OpenActionListener}), which adds it. Its button's text is blank, as the
 * program's are. Nothing of the tree makes one.
 */
public class ItemListPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;
	final ArrayList<ItemRecord2> items;
	final DefaultListModel<String> names = new DefaultListModel<>();
	final JButton addButton = new JButton("");

	public ItemListPanel2(ArrayList<ItemRecord2> items) {
		super(new BorderLayout());
		this.items = items;
		for (ItemRecord2 item : items) {
			names.addElement(item.getName());
		}
		add(new JScrollPane(new JList<>(names)));
		add(addButton, BorderLayout.SOUTH);
		addButton.addActionListener(new OpenActionListener(this));
	}

	void addItem(ItemRecord2 item) {
		items.add(item);
		names.addElement(item.getName());
	}
}
