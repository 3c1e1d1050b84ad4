package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.LayoutManager;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;

import m.GuardException;

import net.miginfocom.swing.MigLayout;

public class FileBrowserPanel extends JPanel implements StateListener2 {
	private static final long serialVersionUID = 2378996105635576506L;
	StringTableModel model;
	boolean dirty;
	JScrollPane scroll;
	Font font;
	ConfigPanel2 context;
	SettingsStore2 fileList;

	public FileBrowserPanel(final ConfigPanel2 context) {
		super();
		String[] guardStrings = SettingsStore2.loadStrings();
		dirty = false;
		font = SwingUiSetup.defaultFont;
		this.context = context;
		setOpaque(false);

		Container layoutTarget;
		LayoutManager manager;
		layoutTarget = this;
		String migLayout = labels[15];
		String columnLayout = labels[13];
		manager = new MigLayout(migLayout, columnLayout, labels[1]);
		layoutTarget.setLayout(manager);

		Container buttonRow = new JPanel();
		int width = 1;
		if (Platform.isWindows())
			width = 6;
		if (Platform.isMac())
			width = 4;
		String filterDisplayType = labels[4] + width;
		String filterType = labels[2] + width + labels[8];
		buttonRow.setLayout(new MigLayout(filterDisplayType + filterType,
				labels[6], labels[14]));
		buttonRow.setBackground(new Color(242, 244, 247));
		String filterKey = labels[11];
		add(buttonRow, filterKey);

		JLabel instructionLabel = new JLabel(labels[7]);
		instructionLabel.setOpaque(false);
		JLabel label = instructionLabel;
		String filterLabel = labels[3];
		buttonRow.add(label, filterLabel);

		JButton refreshButton = Helpers.createButton(labels[5]);
		buttonRow.add(refreshButton);
		refreshButton.addActionListener(new RefreshListener5(this));

		new JLabel(labels[0]).setOpaque(false);

		JComboBox filterOptions = new JComboBox();
		filterOptions.addItem(labels[9]);
		filterOptions.addItem(labels[10]);
		filterOptions.addItemListener(new FilterItemListener(this));

		fileList = new SettingsStore2(context);

		scroll = new JScrollPane(fileList);
		add(scroll, labels[12]);

		int paddingTop = 5;
		int paddingLeft = 10;
		int paddingBottom = 0;
		int paddingRight = 13;

		Border border = BorderFactory.createMatteBorder(paddingTop, paddingLeft,
				paddingBottom, paddingRight, new Color(255, 255, 255));
		scroll.setBorder(border);

		ChangeListener l200 = new RepaintChangeListener(this);
		scroll.getViewport().addChangeListener(l200);


		model = new StringTableModel();
		fileList.setModel(model);
		AppContext.getInstance().addStateListener(this);

		refresh();

		if (guardStrings != null)
			GuardException.setCounter(GuardException.getCounter() + 1);
	}

	/**
	 * Front function to pass call to fileList component.
	 *
	 * @param file
	 * @param window
	 * @see SettingsStore2#addFile(File,MainWindow2)
	 */
	public void addFile(File file, MainWindow2 window) {
		fileList.addFile(file, window);
	}

	public void release() {
		fileList.clear();
		AppContext.getInstance().removeStateListener(this);
		Helpers.removeFromParent(this);
	}

	/**
	 * Reloads items from library.
	 */
	void refresh() {
		FileLibrary l = AppContext.getInstance().getLibrary();
		File[] selection = null;
		ArrayList idx = l.listRecentItems();
		model.setRows(idx);
		model.fireTableDataChanged();
	}

	@Override
	public void onStateChanged(BaseSettings e) {
		SwingUtilities.invokeLater(new StateChangeTask(this, e));
	}

	public ConfigPanel2 getContext() {
		return context;
	}

	public void setContext(ConfigPanel2 context) {
		this.context = context;
	}

	private final static String[] labels;
	static {
		String[] decoded = new String[16];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u0002';
		int pos = -1;

		outer: while (true) {
			int key = 0X4;
			pos++;
			String part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
			int stage = -1;

			while (true) {
				char[] chars = part.toCharArray();

				for (int j = 0; j < chars.length; j++) {
					int mask;

					switch (j % 7) {
					case 0:
						mask = 0X3e;
						break;

					case 1:
						mask = 0X47;
						break;

					case 2:
						mask = 0X22;
						break;

					case 3:
						mask = 0X26;
						break;

					case 4:
						mask = 0X31;
						break;

					case 5:
						mask = 0X7;
						break;

					default:
						mask = 0X23;
						break;
					}

					chars[j] = (char) (chars[j] ^ (key ^ mask));
				}

				decoded[count++] = new String(chars).intern();

				if (stage == 0) {
					if ((pos += partLength) >= packedLength) {
						labels = decoded;
						break outer;
					}
					partLength = packed.charAt(pos);
				} else {
					if ((pos += partLength) < packedLength) {
						partLength = packed.charAt(pos);
						continue outer;
					}
					// switch over to the second packed string
					packed = "";
					packedLength = packed.length();
					partLength = '\u0002';
					pos = -1;
				}

				key = 0X52;
				pos++;
				part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
				stage = 0;
			}
		}
	}

}
