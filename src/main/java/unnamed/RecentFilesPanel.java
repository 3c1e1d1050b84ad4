package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class RecentFilesPanel extends SettingsPanel {
	StringTableModel historyModel;
	JLabel infoLabel;
	JTable table;
	String currentPath;
	
	private static final String[] stringTable;
	// decodes the packed string table: two blocks, each made of length-prefixed parts
	static {
		String[] table = new String[17];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String data = "";
		int dataLen = data.length();
		char keyLen = '\u0002';
		int i = -1;
		int key1 = 37;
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
					keyChar = 91;
					break;
				case 1: 
					keyChar = 3;
					break;
				case 2: 
					keyChar = 97;
					break;
				case 3: 
					keyChar = 52;
					break;
				case 4: 
					keyChar = 77;
					break;
				case 5: 
					keyChar = 97;
					break;
				default: 
					keyChar = 70;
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
			keyLen = '\u0012';
			i = -1;
			key1 = 55;
			lastBlock = true;
		}
		stringTable = table;
	}
	
	
	public RecentFilesPanel() {
		buildUi();
	}
	
	
	void buildUi() {
		currentPath = AppContext.getInstance().getSettings().getDefaultLabel();
		infoLabel = new JLabel();
		infoLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		add(infoLabel, stringTable[16]);
		
		JPanel controlPanel = new JPanel();
		controlPanel.setLayout(new MigLayout(stringTable[7], stringTable[1], stringTable[13]));
		add(controlPanel, stringTable[11]);
		
		final JButton openDirButton = new JButton(stringTable[12]);
		openDirButton.addActionListener(new OpenDirectoryListener(this));
		GuardException[] guard = PathSettingsPanel.getPendingErrors();
		controlPanel.add(openDirButton);
		JButton addButton = new JButton(stringTable[9]);
		addButton.addActionListener(new ButtonListener(this));
		controlPanel.add(addButton);
		final JButton reloadButton = new JButton(stringTable[8]);
		reloadButton.addActionListener(new ReloadActionListener(this));
		controlPanel.add(reloadButton);
		final JButton deleteButton = new JButton(stringTable[3]);
		deleteButton.addActionListener(new FileDeleteListener(this));
		controlPanel.add(deleteButton);
		JButton selectButton = new JButton(stringTable[4]);
		selectButton.setForeground(new Color(13448960));
		selectButton.addActionListener(new CommandListener(this));
		controlPanel.add(selectButton);
		
		table = new JTable();
		table.setGridColor(new Color(13421772));
		table.getTableHeader().setVisible(false);
		table.setTableHeader(null);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		JScrollPane scrollPanel = new JScrollPane(table);
		add(scrollPanel, stringTable[15]);
		updateTable();
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener2(this));
		updateInfo();
		if (GuardException.getCounter() == 0) {
			PathSettingsPanel.setPendingErrors(new GuardException[4]);
		}
	}
	
	
	void updateTable() {
		historyModel = new StringTableModel();
		historyModel.setRows(AppContext.entries);
		table.setModel(historyModel);
		int index = historyModel.indexOf(currentPath);
		table.getSelectionModel().setSelectionInterval(index, index);
	}
	
	
	void changePath(String path) {
		AppContext.getInstance().select(path);
		AppContext.getInstance().load(path);
		currentPath = AppContext.getInstance().getSettings().getDefaultLabel();
		updateInfo();
	}
	
	
	void updateInfo() {
		infoLabel.setText(stringTable[14] + currentPath + stringTable[10] + historyModel + stringTable[5]);
		infoLabel.setText(stringTable[2] + currentPath + stringTable[6] + historyModel.getRows().size()
				+ stringTable[0]);
	}
	
	
	@Override
	public void load(ProfileSettings2 props) {
	}
	
	
	@Override
	public ItemHolder createState() {
		return null;
	}
	
	
	@Override
	public void save(ProfileSettings2 settings) {
	}
}
