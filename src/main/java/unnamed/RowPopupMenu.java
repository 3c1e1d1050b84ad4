package unnamed;

import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class RowPopupMenu extends JPopupMenu
{
	private static final long serialVersionUID = 3193366509218944673L;

	DataTable table;
	FileEntry fileItem;
	FileNode folderItem;
	ResultTableModel4 actions;
	FileTree callback;

	boolean isFile;

	Object selected;

	Flags5 settings
			= AppContext.getInstance().getSettings();

	public RowPopupMenu(DataTable dataTable,
						   ResultTableModel4 actions,
						   FileTree callback) 
	{
		boolean focused = DataTable.isUnlocked();

		this.actions = actions;

		this.table = dataTable;
		this.callback = callback;

		if (actions != null) 
		{
			int selectedRow = dataTable.getSelectedRow();

			if (selectedRow > -1) 
			{
				this.selected = this.table.getRecordAt(selectedRow);

				if (selected!= null) 
				{
					if (selected.getClass().equals(FileEntry.class)) 
					{
						this.fileItem = (FileEntry) selected;
						this.isFile = true;

						if (focused)
						{
							buildMenu();

							return;
						}
					}

					if (selected.getClass().equals(FileNode.class)) 
					{
						this.folderItem = (FileNode) selected;
						this.isFile = false;
					}
				}
			}
		}

		this.buildMenu();
	}

	private void buildMenu()
	{

		boolean destroy = DataTable.getFlag();

		JMenuItem openMenuItem = new JMenuItem(RowPopupMenu.strings[14]);
		openMenuItem.setEnabled(true);
		openMenuItem.addActionListener(new OpenListener(this));

		add(openMenuItem);

		addSeparator();

		JMenuItem historyItem = new JMenuItem(RowPopupMenu.strings[3]);

		add(historyItem);

		historyItem.addActionListener(new ToggleActionListener(this));

		JMenu addFilesMenu = new JMenu(RowPopupMenu.strings[17]);

		add(addFilesMenu);

		ButtonGroup copiesLyricsToSpeech = new ButtonGroup();

		JRadioButtonMenuItem metricsItem = new JRadioButtonMenuItem(RowPopupMenu.strings[16]);
		metricsItem.addActionListener(new RemoveFileListener(this));

		copiesLyricsToSpeech.add(metricsItem);

		addFilesMenu.add(metricsItem);

		JRadioButtonMenuItem appearanceItem = new JRadioButtonMenuItem(RowPopupMenu.strings[9]);
		appearanceItem.addActionListener(new AddFileListener(this));

		copiesLyricsToSpeech.add(appearanceItem);

		addFilesMenu.add(appearanceItem);

		if (isFile)
		{
			File file = new File(this.fileItem.getAbsolutePath());

			String filename = Helpers.normalizeName(file.getName());

			if (settings.getHistory().contains(filename))
			{
				appearanceItem.setSelected(true);

				if (destroy)
				{
					metricsItem.setSelected(true);
				}

			}else{
				metricsItem.setSelected(true);
			}
		}

		JMenu historyMenu = new JMenu(RowPopupMenu.strings[18]);

		add(historyMenu);

		addSeparator();

		{
			JMenuItem updateItem = new JMenuItem(strings[11]);

			add(updateItem);

			updateItem.addActionListener(new NavigateListener(this));

			JRadioButtonMenuItem resetMenuItem = new JRadioButtonMenuItem(RowPopupMenu.strings[7]);
			resetMenuItem.addActionListener(new ResetListener2(this));
			historyMenu.add(resetMenuItem);

			JRadioButtonMenuItem addDirectoryMenuItem = new JRadioButtonMenuItem(RowPopupMenu.strings[19]);
			addDirectoryMenuItem.addActionListener(new MissingFileListener(this));
			historyMenu.add(addDirectoryMenuItem);

			ButtonGroup showDirectoryGroup = new ButtonGroup();

			showDirectoryGroup.add(resetMenuItem);
			showDirectoryGroup.add(addDirectoryMenuItem);

			if (settings.getCount() == 0) {

				resetMenuItem.setSelected(true);

				if (destroy)
				{
					if (settings.getCount() == 1) {
						addDirectoryMenuItem.setSelected(true);
					}
				}
			}
			else if (settings.getCount() == 1) {
				addDirectoryMenuItem.setSelected(true);
			}

			historyMenu.addSeparator();

			JMenuItem updateHistoryItem = new JMenuItem(RowPopupMenu.strings[1]);
			updateHistoryItem.addActionListener(new ComponentRefreshListener(this));
			historyMenu.add(updateHistoryItem);
		}

		{
			addSeparator();
		}

		JMenuItem playerItem = new JMenuItem(RowPopupMenu.strings[13]);
		playerItem.setEnabled(true);
		playerItem.addActionListener(new ShowDialogListener(this));

		add(playerItem);

		JMenuItem copyPathMenuItem = new JMenuItem(RowPopupMenu.strings[15]);
		copyPathMenuItem.setEnabled(true);
		copyPathMenuItem.addActionListener(new ItemActionListener(this, copyPathMenuItem));

		add(copyPathMenuItem);

		{
			addSeparator();
		}

		{
			JCheckBoxMenuItem stencilItem = new JCheckBoxMenuItem(RowPopupMenu.strings[0]);
			stencilItem.setSelected(
					AppContext.getInstance().getOptions().isEnabled()
							&& AppContext.getInstance().getSettings().isModified());
			stencilItem.addActionListener(new MenuToggleListener(this, stencilItem));

			add(stencilItem);
		}

		{
			addSeparator();
		}

		{
			JMenu copyLyricsMenu = new JMenu(RowPopupMenu.strings[6]);

			add(copyLyricsMenu);

			JMenuItem copyLyrics = new JMenuItem(RowPopupMenu.strings[12]);
			copyLyrics.setEnabled(true);
			copyLyrics.addActionListener(new SubmitListener(this));

			copyLyricsMenu.add(copyLyrics);

			JMenuItem translateLyricsItem = new JMenuItem(RowPopupMenu.strings[5]);
			translateLyricsItem.setEnabled(true);
			translateLyricsItem.addActionListener(new InputDialogListener2(this));

			copyLyricsMenu.add(translateLyricsItem);
		}

		{
			addSeparator();
		}

		JMenuItem selectMenuItem = new JMenuItem(RowPopupMenu.strings[4]);
		selectMenuItem.setEnabled(true);
		selectMenuItem.addActionListener(new RowSelectionListener(this));

		add(selectMenuItem);

		JMenuItem removeMenuItem = new JMenuItem(RowPopupMenu.strings[8]);
		removeMenuItem.setEnabled(table.getSelectedRowCount() > 0);
		removeMenuItem.addActionListener(new RemoveListener(this));

		add(removeMenuItem);

		JMenuItem menuItem = new JMenuItem(RowPopupMenu.strings[2]);
		menuItem.setEnabled(table.getSelectedRowCount() > 0);
		menuItem.addActionListener(new ParentDirAction(this));

		add(menuItem);

		addSeparator();

		JMenuItem item = new JMenuItem(RowPopupMenu.strings[10]);
		item.setEnabled(table.getSelectedRowCount() > 0);
		item.addActionListener(new RefreshListener6(this));
		add(item);

		if (selected == null)
		{
			selectMenuItem.setEnabled(false);

			removeMenuItem.setEnabled(false);
		}

		if (!isFile)
		{
			historyItem.setEnabled(false);

			historyMenu.setEnabled(false);

			addFilesMenu.setEnabled(false);

			addFilesMenu.setEnabled(false);
		}

		if (selected == null)
		{
			playerItem.setEnabled(false);
		}
	}
	private static final String[] strings;

	static
	{
		String[] inputs = new String[20];
		java.util.Arrays.fill(inputs, "");

		int j = 0;
		String result = "";
		int n = result.length();
		char key = '\u0004';
		int i = -1;
		int seed = 34;
		boolean lastPool = false;

		// each chunk is preceded by its length; a second pool follows with its own seed
		while (true) {
			i++;

			char[] chars = result.substring(i, Math.min(i + key, result.length())).toCharArray();

			for (int charset = 0; charset < chars.length; charset++) {

				int last = chars[charset];
				int k = 0;

				switch (charset % 7) {
					case 0:
						k = 126;
						break;
					case 1:
						k = 51;
						break;
					case 2:
						k = 120;
						break;
					case 3:
						k = 7;
						break;
					case 4:
						k = 93;
						break;
					case 5:
						k = 67;
						break;
					default:
						k = 116;
						break;

				}

				last ^= k;

				last ^= seed;

				chars[charset] = (char) last;
			}

			String r = new String(chars);

			inputs[j] = r.intern();

			j++;

			i = i + key;

			if (i < n) {
				key = result.charAt(i);

				continue;
			}

			if (lastPool) {
				break;
			}

			result = "";
			n = result.length();
			key = '\u0007';
			i = -1;
			seed = 75;
			lastPool = true;
		}
		
		strings = inputs;
	}
}
