package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What a terminal's command bar knows of its session's remote folders ({@link AutoCompletePanel}):
 * each folder listed over the session's file channel ({@link TransferManager}), kept by path in its
 * {@link DataSource}, as the entries that a completion offers.
 */
public class SessionController {
	final TransferManager session;
	final DataSource fileSystem = new DataSource();
	/** Whether no named action has been run on the session yet ({@link FlagAction}). */
	boolean flagD = true;
	/** The entries of the folder listed last, which the links among them are resolved in. */
	private ArrayList<ListItem> lastListed = new ArrayList<>();

	SessionController(TransferManager session) {
		this.session = session;
	}

	/** Lists the session's home folder, ahead of its first completion ({@link CallbackRunnable2}). */
	static void runAsync(SessionController controller) {
		com.ActionHost host = controller.session.getConnection();
		controller.loadDirectory(host == null ? "" : host.getRootPath());
	}

	public DataSource getState() {
		return fileSystem;
	}

	/** The controller of the session that this one's was opened from: itself, as a session of the build opens from none. */
	public SessionController getRoot() {
		return this;
	}

	/** Lists the remote folder into the cache; a folder that cannot be listed is kept as empty. */
	public void loadDirectory(String path) {
		ArrayList<ListItem> items = new ArrayList<>();
		try {
			FileNode folder = session.listDirectory(path);
			if (folder.folders != null) {
				for (FileNode child : folder.folders) {
					PathEntry entry = new PathEntry(child.path, child.name, child.permissionText, null);
					entry.setEnabled(true);
					entry.setMode(child.link ? PathEntry.MODE_TRIPLE : PathEntry.MODE_DOUBLE);
					items.add(item(entry));
				}
			}
			if (folder.files != null) {
				for (FileEntry child : folder.files) {
					PathEntry entry = new PathEntry(child.path, child.name, child.permissionText, null);
					entry.setMode(child.link ? PathEntry.MODE_TRIPLE : PathEntry.MODE_SINGLE);
					items.add(item(entry));
				}
			}
		} catch (Exception e) {
			Logger2.debug(String.valueOf(e));
		}
		lastListed = items;
		fileSystem.putItems(path, items);
	}

	private static ListItem item(PathEntry entry) {
		ListItem item = new ListItem("", entry.getName());
		item.setParent(entry);
		return item;
	}

	/** Marks each link of the folder listed last that leads to a folder. */
	public void resolveEntries(ArrayList<String> paths, ArrayList<String> rights) {
		try {
			HashMap<String, com.FileHeader> headers = session.currentRemote().statAll(paths);
			for (ListItem item : lastListed) {
				com.FileHeader header = headers.get(item.getParent().getPath());
				if (header != null) {
					item.getParent().setSelected(header.isDirectory());
				}
			}
		} catch (Exception e) {
			Logger2.debug(String.valueOf(e));
		}
	}
}
