package unnamed;

import javax.swing.JPopupMenu;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/** The context menu of a text field: cut, copy, paste and select all, through the field's own actions. */
public class TextContextMenu {

	public static void attach(JTextComponent field) {
		JPopupMenu menu = new JPopupMenu();
		for (String name : new String[] { DefaultEditorKit.cutAction, DefaultEditorKit.copyAction,
				DefaultEditorKit.pasteAction, DefaultEditorKit.selectAllAction }) {
			menu.add(field.getActionMap().get(name));
		}
		field.setComponentPopupMenu(menu);
	}
}
