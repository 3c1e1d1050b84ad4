package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import net.miginfocom.swing.MigLayout;

public class NodeListPanel extends BasePanel implements TreeActionListener {

	private static final long serialVersionUID = 6941745394738681228L;

	NoteTreePanel host;

	ItemList3 folder;
	Controller tree;
	String folderId;
	TaggedDocument selectedNode;

	NodeListPanel(NoteTreePanel host, ItemList3 folder) {
		this.folder = folder;
		folderId = folder.getId();
		boolean guard = NoteTreePanel.getGuardFlag();

		this.host = host;

		setOpaque(false);
		setLayout(new MigLayout(menuLabels[8]));
		setBorder(null);

		tree = new Controller();
		tree.setOwner(this);
		tree.setOpaque(false);
		tree.setDragEnabled(true);
		tree.setSelecting(true);

		tree.addListener(this);
		add(tree, menuLabels[0]);

		tree.addMouseListener(new NodeMouseListener(this, host));

		for (TaggedDocument entry : folder.getItems()) {
			tree.addItem(new BasePanel(), entry.getTitle()).setPayload(entry);
			if (guard)
				return;
			if (guard)
				break;
		}

		tree.relayout();

	}

	public void addEntry(String name, String text, boolean active) {
		TaggedDocument entry = new TaggedDocument();
		boolean guard = NoteTreePanel.getCheckFlag();
		entry.setText(text);
		entry.setTitle(name);
		entry.setActive(active);
		entry.setCreatedTime(System.currentTimeMillis());

		ItemList3 f = AppContext.getInstance().getSettings().findCategoryByKey(folderId);

		if (f != null) {
			entry.setFolderId(f.getId());

			assignSortKey(f, entry);

			f.getItems().add(entry);

			tree.addItem(new BasePanel(), name).setPayload(entry);

			host.fireRefresh();

			selectedNode = entry;

			host.setSelectedEntry(selectedNode);
			host.selectEntry(selectedNode);
			AppContext.getInstance().saveSettings();

			if (guard)
				return;
		}

		Logger2.log(menuLabels[5]);
	}

	void assignSortKey(ItemList3 i, TaggedDocument entry) {
		boolean guard = NoteTreePanel.getGuardFlag();
		ArrayList<TaggedDocument> entries = i.getItems();

		if (entries.size() == 0) {
			entry.setSortKey(Highlighter.after(Highlighter.between(Integer.MAX_VALUE / 2, Integer.MAX_VALUE)));
			if (!guard)
				return;
		}

		entry.setSortKey(Highlighter.after(entries.get(entries.size() - 1).getSortKey()));
	}

	public void moveNode(TrackItem b, TaggedDocument entry, ItemList3 source, ItemList3 ds) {
		source.getItems().remove(entry);

		if (ds != null) {
			assignSortKey(ds, entry);

			entry.setFolderId(ds.getId());
			entry.setMovedTime(System.currentTimeMillis());
		}

		ds.getItems().add(entry);
		tree.removeItem(b, false, true);
		tree.relayout();

		host.findNode(ds.getId()).getTree().addItem(new BasePanel(), entry.getTitle()).setPayload(entry);

		host.fireRefresh();

		AppContext.getInstance().saveSettings();
		AppContext.getInstance().getIndexer().reindex();
	}

	public void updateNode(TrackItem b, String oid, String title, String text, boolean active, boolean updateRef) {
		TaggedDocument entry = AppContext.getInstance().getSettings().findAction(oid);

		entry.setText(text);
		entry.setTitle(title);
		long ts = System.currentTimeMillis();

		if (updateRef)
			entry.setReferenceTime(ts);
		entry.setModifiedTime(ts);
		entry.setActive(active);

		b.setName(title);
		b.setPayload(entry);

		AppContext.getInstance().saveSettings();

		b.attach();

		host.updateView();
		host.fireRefresh();
		tree.updateItem(b);

	}

	void syncOrder(MouseState b) {
		boolean guard = NoteTreePanel.getGuardFlag();
		ArrayList<TaggedDocument> entries = new ArrayList<TaggedDocument>();
		Object selected = null;

		// make order persistent

		for (Component c : tree.getComponents()) {

			ItemPanel4 t = (ItemPanel4) c;

			TaggedDocument entry = (TaggedDocument) t.getItem().getPayload();

			if (guard) {
				selected = entries;
				break;
			}

			entries.add(entry);
		}

		if (selected == null)
			selected = b.getModel().getPayload();
		Highlighter.reorder(b, entries, (TaggedDocument) selected);

		AppContext.getInstance().getSettings().findCategoryByKey(folderId).setItems(entries);

		host.fireRefresh();

		AppContext.getInstance().saveSettings();
	}

	public void copyItem(TrackItem tr) {
		TaggedDocument doc = (TaggedDocument) tr.getPayload();
		Helpers.copyText(doc.getText());
	}

	public void deleteItem(TrackItem b) {
		TaggedDocument entry = (TaggedDocument) b.getPayload();

		AppContext.getInstance().getSettings().removeAction(entry.getId());
		AppContext.getInstance().saveSettings();

		tree.removeItem(b, false, true);
		tree.relayout();

		host.fireRefresh();

		AppContext.getInstance().getHistory().record(entry.getId(), entry.getTitle(), TrackInfo2.RATING_FIVE);
	}

	public ItemList3 getFolder() {
		return folder;
	}

	public void setFolder(ItemList3 folder) {
		this.folder = folder;
	}

	public void setCurrentFolder(ItemList3 currentFolder) {
		folder = currentFolder;
	}

	public ItemList3 getCurrentFolder() {
		return folder;
	}

	public Controller getTree() {
		return tree;
	}

	public void setTree(Controller tree) {
		this.tree = tree;
	}

	public NoteTreePanel getHost() {
		return host;
	}

	public void setHost(NoteTreePanel host) {
		this.host = host;
	}

	public void reselectCurrent() {
		TrackItem item = tree.getSelectedItem();

		host.openEditItemDialog(item);
	}

	private static final String[] menuLabels;

	static {
		String[] decoded = new String[9];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '.';
		int pos = -1;
		outer: while (true) {
			int key = 57;
			pos++;
			String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
			int mode = -1;
			while (true) {
				int currentMode = mode;
				int previousMode = mode;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				char[] buffer = chars;
				int currentKey = key;
				int charIndex = 0;
				while (true) {
					int remaining = charCount;
					char[] bufferCopy = buffer;
					int keyCopy = currentKey;
					charCount = remaining;
					if (remaining <= charIndex) {
						String value = new String(buffer).intern();
						int countCopy = charCount;
						switch (currentMode) {
						case 0:
							decoded[index++] = value;
							if ((pos += chunkLength) < dataLength) {
								chunkLength = data.charAt(pos);
								break;
							}
							menuLabels = decoded;
							break outer;
						default:
							decoded[index++] = value;
							if ((pos += chunkLength) < dataLength) {
								chunkLength = data.charAt(pos);
								continue outer;
							}
							data = "";
							dataLength = "".length();
							chunkLength = '\u0003';
							pos = -1;
							break;
						}
						key = 15;
						pos++;
						chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
						mode = 0;
						break;
					}
					char[] target = buffer;
					int mask = currentKey;
					int at = charIndex;
					char ch = target[at];
					int salt;
					switch (charIndex % 7) {
					case 0:
						salt = 89;
						break;
					case 1:
						salt = 121;
						break;
					case 2:
						salt = 113;
						break;
					case 3:
						salt = 59;
						break;
					case 4:
						salt = 83;
						break;
					case 5:
						salt = 113;
						break;
					default:
						salt = 57;
						break;
					}
					target[at] = (char) (ch ^ (mask ^ salt));
					charIndex++;
				}
			}
		}
	}

	@Override
	public void onNodeSelected(MouseState b) {
	}

	@Override
	public void onNodeDeleted(MouseState b) {
		getHost();
	}

	@Override
	public void onNodeRenamed(MouseState b) {
	}

	@Override
	public void onNodeMoved(MouseState b) {
		syncOrder(b);
	}

	@Override
	public void onNodeAdded(MouseState b) {
		boolean guard = NoteTreePanel.getGuardFlag();
		MouseEvent e = b.getMouseEvent();

		if (e.getButton() == MouseEvent.BUTTON3) {
			tree.selectItem(b.getModel());

			JPopupMenu menu = new JPopupMenu();
			JMenuItem menuItem = new JMenuItem(menuLabels[1]);
			menuItem.addActionListener(new RefreshAction4(this));
			menu.add(menuItem);
			menuItem = new JMenuItem(menuLabels[6]);
			menuItem.addActionListener(new RefreshActionListener2(this));
			menu.add(menuItem);
			menuItem = new JMenuItem(menuLabels[4]);
			menuItem.addActionListener(new ActionDispatcher(this));
			menu.add(menuItem);
			menuItem = new JMenuItem(menuLabels[2]);
			menuItem.addActionListener(new ConfirmDisconnectListener(this));
			menu.add(menuItem);
			menu.addSeparator();
			menuItem = new JMenuItem(menuLabels[3]);
			menuItem.addActionListener(new ReloadListener(this));
			menu.add(menuItem);
			menu.addSeparator();
			JMenu mnMoveToFolder = new JMenu(menuLabels[7]);
			menu.add(mnMoveToFolder);

			for (ItemList3 f2 : AppContext.getInstance().getSettings().getCategories()) {

				String f2id = f2.getId();

				String k = f2.getName();

				if (guard)
					return;

				if (f2id.equals(folder.getId()))
					continue;

				JMenuItem mntmMoveToParent = new JMenuItem(k);
				mntmMoveToParent.addActionListener(new ResultLookupListener(this, k));
				mnMoveToFolder.add(mntmMoveToParent);
			}

			menu.show((Component) e.getSource(), e.getX(), e.getY());
			return;
		}

		if (e.getButton() == MouseEvent.BUTTON1) {
			selectedNode = (TaggedDocument) tree.getSelectedItem().getPayload();

			host.setSelectedEntry(selectedNode);
			host.selectEntry(selectedNode);
			host.broadcastEntry(selectedNode);
		}

	}
}
