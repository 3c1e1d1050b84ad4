package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The dialog of an item of a saved session ({@link ItemRecord2}): its name, path and value. Made
 * for no item, its OK button adds a new one to the list (and to its panel); made for an item, it
 * changes that one. Its texts are blank, as the program's are.
 */
public class ItemDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	final JTextField nameField = new JTextField(20);
	final JTextField pathField = new JTextField(20);
	final JTextField valueField = new JTextField(20);
	final JButton okButton = new JButton("");

	public ItemDialog(ItemListPanel2 owner, ItemRecord2 item, ArrayList<ItemRecord2> items, boolean modal) {
		super(SwingUtilities.getWindowAncestor(owner));
		setModal(modal);
		JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
		fields.add(nameField);
		fields.add(pathField);
		fields.add(valueField);
		add(fields, BorderLayout.CENTER);
		add(okButton, BorderLayout.SOUTH);
		if (item != null) {
			nameField.setText(item.getName());
			pathField.setText(item.getPath());
			valueField.setText(item.getValue());
		}
		okButton.addActionListener(e -> {
			ItemRecord2 edited = item != null ? item : new ItemRecord2();
			edited.setName(nameField.getText());
			edited.setPath(pathField.getText());
			edited.setValue(valueField.getText());
			if (item == null) {
				if (owner != null && owner.items == items) {
					owner.addItem(edited);
				} else {
					items.add(edited);
				}
			}
			dispose();
		});
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
