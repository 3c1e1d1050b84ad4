package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/** Shows a key binding in a table cell as the text of its keys ({@link ShortcutKeys#buildKeyText}). */
public class KeyStrokeCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	protected void setValue(Object value) {
		setText(value instanceof KeyBinding ? ShortcutKeys.buildKeyText(((KeyBinding) value).getKeyStroke()) : "");
	}
}
