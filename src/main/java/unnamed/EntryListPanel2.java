/*
 * A transparent panel that shows the owner's items in a scrollable table and offers a right-click
 * popup of three actions. The constructor builds the layout, table model, scroller and popup in
 * one pass, taking every layout constraint and menu label from the class's string table. Listeners
 * get this panel as their context and can reach the table, model and details through its
 * package-visible fields. refresh reloads rows from a Settings object and tries to restore the
 * previous selection by matching item descriptions.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.text.DefaultCaret;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class EntryListPanel2 extends BasePanel {
	private static final long serialVersionUID = 2153260449302498019L;
	String name;
	String description;
	String searchText = "";
	/**
	 * Read by createTextArea, so it must be set through setDetails before that method runs.
	 */
	ConfigEntry3 details;
	String key;
	Settings owner;
	DataTable2 table;
	DataTableModel tableModel;

	/**
	 * Both start at -1, the value JTable uses for no selection.
	 */
	int selectedRow = -1;
	int selectedColumn = -1;

	// Decoded string table used by this class.
	private static final String[] decodedStrings;

	static {
		// Built once at class load; index 6, 3 and 4 give the layout constraints, 2 the scroller's
		// constraint, and 5, 0 and 1 the three popup labels.
		String[] strings = new String[7];
		java.util.Arrays.fill(strings, "");
		int stringsCounter = 0;
		String key = "";
		int keyLen = key.length();
		char keyChar = 4;
		int i = -1;
		outer: while (true) {
			int xorMask = 55;
			i++;
			String chunk = key.substring(i, Math.min(i + keyChar, key.length()));
			int xorState = -1;
			while (true) {
				char[] text = chunk.toCharArray();
				for (int j = 0; j < text.length; j++) {
					int positionMask;
					switch (j % 7) {
						case 0:
							positionMask = 24;
							break;
						case 1:
							positionMask = 126;
							break;
						case 2:
							positionMask = 10;
							break;
						case 3:
							positionMask = 63;
							break;
						case 4:
							positionMask = 56;
							break;
						case 5:
							positionMask = 53;
							break;
						default:
							positionMask = 3;
							break;
					}
					text[j] = (char) (text[j] ^ (xorMask ^ positionMask));
				}
				String obfuscated = new String(text);
				String res = obfuscated.intern();
				switch (xorState) {
					case 0:
						strings[stringsCounter++] = res;
						i = i + keyChar;
						if (i < keyLen) {
							keyChar = key.charAt(i);
							break;
						}
						break outer;
					default:
						strings[stringsCounter++] = res;
						i = i + keyChar;
						if (i < keyLen) {
							keyChar = key.charAt(i);
							continue outer;
						}
						key = "";
						keyLen = key.length();
						keyChar = 4;
						i = -1;
						break;
				}
				xorMask = 56;
				i++;
				chunk = key.substring(i, Math.min(i + keyChar, key.length()));
				xorState = 0;
			}
		}
		decodedStrings = strings;
	}

	/**
	 * The owner must be non-null, because its summary is read at once and becomes this panel's
	 * key.
	 */
	public EntryListPanel2(Settings owner) {
		this.owner = owner;
		key = owner.getSummary();
		int flag = DataTable2.getFlag();
		setOpaque(false);

		setLayout(new MigLayout(decodedStrings[6], decodedStrings[3], decodedStrings[4]));
		// The very large preferred size lets the enclosing layout shrink the panel to whatever
		// space it has, so it never asks for less.
		setPreferredSize(new Dimension(10000, 10000));
		configureBorder();

		tableModel = new DataTableModel();

		table = new DataTable2();
		table.setOpaque(false);
		table.installModel(tableModel);
		// The viewport must be made transparent too, or it paints an opaque background over the
		// panel behind the table.
		JScrollPane scroller = new JScrollPane(table);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);
		add(scroller, decodedStrings[2]);

		// This listener is on the scroller, so it gets clicks on the empty area below the rows,
		// which the table's own listener never sees.
		MouseListener rightClickMenuMouseListener = new ScrollPaneMouseListener(this);
		scroller.addMouseListener(rightClickMenuMouseListener);

		JPopupMenu rightClickMenu = new JPopupMenu();
		JMenuItem idMenuItem = new JMenuItem(decodedStrings[5]);
		idMenuItem.addActionListener(new ShowIdListener(this));

		rightClickMenu.add(idMenuItem);
		JMenuItem variablesMenuItem = new JMenuItem(decodedStrings[0]);
		variablesMenuItem.addActionListener(new VariablesMenuListener(this));
		rightClickMenu.add(variablesMenuItem);
		JMenuItem showPropertiesMenuItem = new JMenuItem(decodedStrings[1]);
		showPropertiesMenuItem.addActionListener(new PropertiesMenuListener(this));
		rightClickMenu.add(showPropertiesMenuItem);

		// The popup is handed to this listener, which decides when to show it for clicks on table
		// rows.
		MouseListener rightClickEvent = new TablePopupListener(this, rightClickMenu);
		table.addMouseListener(rightClickEvent);

		// When DataTable2 reports a non-zero flag, the shared GuardException count goes up by one
		// for each panel built.
		if (flag != 0) {
			int count = GuardException.getCount();
			count++;
			GuardException.setCount(count);
		}
	}

	/**
	 * Builds a read-only, wrapping, transparent text area holding the name of the current details.
	 */
	JTextArea createTextArea() {
		JTextArea ret = new JTextArea();
		ret.setLineWrap(true);
		ret.setOpaque(false);
		ret.setEditable(false);
		ret.setAutoscrolls(false);
		ret.setText(details.getName());
		// Caret position 0 together with NEVER_UPDATE keeps the view at the top of the text
		// instead of letting it scroll as the text changes.
		ret.setCaretPosition(0);
		// Keep the caret where it is when the document changes.
		((DefaultCaret) ret.getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		return ret;
	}

	/**
	 * The selection is saved in model terms before the reload, because view rows can differ from
	 * model rows when the table is sorted. For example, view row 2 may map to model row 5, whose
	 * item is saved and then found again by its description in the new rows.
	 */
	public void refresh(Settings settings) {
		int sel = table.getSelectedRow();
		ItemProperties selectedItem = null;
		if (sel > -1) {
			int modelRow = table.convertRowIndexToModel(sel);
			selectedItem = tableModel.getRows().get(modelRow);
		}

		// setRows comes first so that fireTableDataChanged makes the table re-read the new list.
		tableModel.setRows(settings.getItems());
		tableModel.fireTableDataChanged();

		if (selectedItem != null) {
			// The row is found again by description rather than by position, so it stays selected
			// even if the new list puts it at another index.
			int targetRow = tableModel.indexOfName(selectedItem.getDescription());
			int viewRow = table.convertRowIndexToView(targetRow);
			table.getSelectionModel().setSelectionInterval(viewRow, viewRow);
		}
	}

	public void configureBorder() {
		// Reading the border colour needs the AppContext instance and its current theme to be set
		// up before this panel is built.
		Border myBorder = BorderFactory.createMatteBorder(2, 0, 0, 0, AppContext.getInstance().getThemes().getCurrent().getBorderColor());
		// The matte border is built but not applied.
		myBorder = null;
		setBorder(myBorder);
	}

	/**
	 * Overrides Component.getName and setName, so the component's standard name property is
	 * replaced by this panel's own field.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ConfigEntry3 getDetails() {
		return details;
	}

	public void setDetails(ConfigEntry3 details) {
		this.details = details;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
