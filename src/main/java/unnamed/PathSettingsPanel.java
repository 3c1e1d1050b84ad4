package unnamed;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import com.ActionButton;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class PathSettingsPanel extends SettingsPanel {
	private static final long serialVersionUID = -7963617392118250665L;
	
	JList<String> pageList;
	ListModel<String> listModel;
	JTextField pathField;
	int visibleCount = 5;
	int maxEntries = 20;
	JComboBox<Integer> sizeCombo;
	boolean recordEnabled;
	
	private static GuardException[] pendingErrors;
	private static final String[] stringTable;
	// decodes the packed string table: two blocks, each made of length-prefixed parts
	static {
		String[] table = new String[14];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String data = "";
		int dataLen = data.length();
		char keyLen = '\u0004';
		int i = -1;
		setPendingErrors(null);
		int key1 = 21;
		boolean lastBlock = false;
		while (true) {
			i++;
			String encoded = data.substring(i, Math.min(i + keyLen, data.length()));
			char[] decodedArr = encoded.toCharArray();
			for (int idx = 0; decodedArr.length > idx; idx++) {
				char val = decodedArr[idx];
				int keyChar;
				switch (idx % 7) {
				case 0: 
					keyChar = 40;
					break;
				case 1: 
					keyChar = 68;
					break;
				case 2: 
					keyChar = 25;
					break;
				case 3: 
					keyChar = 44;
					break;
				case 4: 
					keyChar = 112;
					break;
				case 5: 
					keyChar = 102;
					break;
				default: 
					keyChar = 100;
					break;
				}
				decodedArr[idx] = (char) (val ^ (key1 ^ keyChar));
			}
			table[count++] = new String(decodedArr).intern();
			if ((i += keyLen) < dataLen) {
				keyLen = data.charAt(i);
				continue;
			}
			if (lastBlock) {
				break;
			}
			data = "";
			dataLen = data.length();
			keyLen = '\u0002';
			i = -1;
			key1 = 25;
			lastBlock = true;
		}
		stringTable = table;
	}
	
	
	@Override
	public void load(final ProfileSettings2 props) {
	}
	
	
	@Override
	public ItemHolder createState() {
		final ItemHolder generalSettings = new ItemHolder();
		generalSettings.setSource(this);
		generalSettings.setVisible(true);
		return generalSettings;
	}
	
	
	@Override
	public void save(ProfileSettings2 settings) {
	}
	
	
	public PathSettingsPanel() {
		GuardException[] guard = getPendingErrors();
		recordEnabled = false;
		
		final Flags5 termSettings = AppContext.getInstance().getSettings();
		JPanel countPanel = new JPanel(new MigLayout(stringTable[10]));
		add(countPanel, stringTable[4]);
		final JCheckBox dailyCheckBox = new JCheckBox(stringTable[13], termSettings.isMarked());
		dailyCheckBox.setForeground(new Color(20, 0, 150));
		countPanel.add(dailyCheckBox, "");
		dailyCheckBox.addItemListener(new ToggleItemListener(this, termSettings, dailyCheckBox));
		
		JLabel countLabel = new JLabel(stringTable[0]);
		countLabel.setForeground(new Color(0, 0, 255));
		countLabel.setFont(SwingUiSetup.headingFont);
		sizeCombo = new JComboBox<>();
		sizeCombo.setForeground(new Color(0, 0, 255));
		sizeCombo.setFont(SwingUiSetup.headingFont);
		fillSizes: {
			for (int i = 0; i < 11; i++) {
				sizeCombo.addItem(i);
				if (guard != null)
					break fillSizes;
			}
			sizeCombo.addItemListener(new SettingItemListener(this));
			sizeCombo.setSelectedItem(AppContext.getInstance().getSettings().getStyle());
		}
		
		JPanel coloringSettings = new JPanel(new MigLayout(stringTable[8]));
		add(coloringSettings, stringTable[1]);
		coloringSettings.add(new JLabel(stringTable[3]));
		pathField = new JTextField();
		pathField.setOpaque(false);
		pathField.setEditable(false);
		coloringSettings.add(pathField);
		ActionButton openButton = new ActionButton(stringTable[5]);
		add(openButton, stringTable[1]);
		openButton.setMargins(2, 4, 2, 4);
		openButton.addActionListener(new OpenFileAction2(this, termSettings));
		
		add(new JLabel(stringTable[9]), stringTable[2]);
		pageList = new JList<>();
		pageList.setBackground(new Color(250, 250, 250));
		listModel = pageList.getModel();
		pageList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pageList.addListSelectionListener(new ListSelectionHandler(this, dailyCheckBox));
		add(new JScrollPane(pageList), stringTable[7]);
		refreshList();
	}
	
	
	void openFile(String path) {
		GuardException[] guard = getPendingErrors();
		RecentList recentFiles = AppContext.getInstance().getSettings().getOtherItems();
		
		addEntry: {
			if (path.startsWith(stringTable[12])) {
				AppContext.getInstance().getSettings().setComment(path);
				if (guard == null)
					break addEntry;
			}
			if (new File(path).exists()) {
				recentFiles.moveToFront(path);
				AppContext.getInstance().getSettings().setComment(path);
			}
		}
		while (recentFiles.getItems().size() > maxEntries) {
			recentFiles.getItems().remove(recentFiles.getItems().size() - 1);
			if (guard != null)
				return;
		}
		refreshList();
		AppContext.getInstance().saveSettings();
		SwingUtilities.invokeLater(new WindowRefreshTask(this));
		AppContext.backgroundExecutor.submit(new OwnerRunnable(this));
	}
	
	
	void refreshList() {
		GuardException[] guard = getPendingErrors();
		RecentList recentFiles = AppContext.getInstance().getSettings().getOtherItems();
		
		ArrayList<String> pathEntries = new ArrayList<>();
		
		fillEntries: {
			for (int i1 = 0; visibleCount > i1; i1++) {
				pathEntries.add(stringTable[6] + (i1 + 1) + stringTable[11]);
				if (guard != null)
					break fillEntries;
			}
			pathEntries.addAll(recentFiles.getItems());
		}
		String[] pathArray = new String[pathEntries.size()];
		
		for (int i = 0; pathEntries.size() > i; i++) {
			pathArray[i] = pathEntries.get(i);
			if (guard != null)
				return;
		}
		pageList.setListData(pathArray);
		pathField.setText(AppContext.getInstance().getSettings().getComment());
	}
	
	
	public static void setPendingErrors(GuardException[] pendingErrors) {
		PathSettingsPanel.pendingErrors = pendingErrors;
	}
	
	
	public static GuardException[] getPendingErrors() {
		return pendingErrors;
	}
}
