package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

import m.GuardException;

public class TransferManager implements ResultCallback4 {
	String remoteName;
	ProfileSettings2 account;
	com.ActionHost connection;
	private SessionController controller;
	com.Connection4 remoteFile;
	LinkedBlockingQueue<com.Connection4> pending = new LinkedBlockingQueue<com.Connection4>();
	boolean closed = false;
	boolean resumable;
	FileBrowserPanel2 observer;
	boolean active = true;
	public static int modeNormal;
	public static int modeAlternate;
	int mode;

	private static final String[] strings;

	public void initialize() throws Exception {
		SessionLog.logSession(strings[19]);
		openConnection();
		SessionLog.logSession(strings[18]);
		remoteFile = newItem();
		remoteName = fetchName();
		connection.setRootPath(remoteName);
		AppContext.scheduler.execute(new RepeatingTask(this));
	}

	public com.Channel2 createFile(String fileName) throws Exception {
		com.Channel2 connection2 = (com.Channel2) connection.openChannel(strings[8]);
		connection2.setInputStream((InputStream) null);
		connection2.setTarget(fileName);
		return connection2;
	}

	synchronized com.Connection4 currentRemote() throws Exception {
		ensureConnected();
		return remoteFile;
	}

	public FileEntry downloadFile(String name) throws Exception {
		String localPath = Config4.localDir + File.separator + Helpers.getFileName(name);
		File localFile = new File(localPath);
		if (localFile.exists()) {
			localFile.delete();
		}
		try {
			localFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		localPath = localFile.getPath();
		currentRemote().transfer(localPath, name, null, 0);
		return getFileInfo(name);
	}

	void queueItem() throws Exception {
		com.Connection4 channel = newItem();
		if (closed) {
			AppContext.scheduler.execute(new RefreshTask6(this, channel));
			throw new Exception(strings[5]);
		}
		pending.add(channel);
		SessionLog.logSession(strings[14] + pending.size());
	}

	public synchronized void moveFile(String src, String dst) throws Exception {
		boolean quiet = TransferManager.isQuiet();
		if (!this.exists(dst)) {
			currentRemote().rename(src, dst);
			if (quiet) {
				return;
			}
		}
		throw new com.CodedException(-1, strings[2]);
	}

	public synchronized FileNode makeDirectory(String name) throws Exception {
		boolean verbose = TransferManager.isVerbose();
		if (!this.exists(name)) {
			currentRemote().makeDirectory(name);
			if (!verbose) {
				return this.getItemInfo(name);
			}
		}
		throw new com.CodedException(-1, strings[17]);
	}

	public synchronized void setAttribute(int attr, String name) throws Exception {
		currentRemote().setAttribute(attr, name);
	}

	public synchronized void remove(String name) throws Exception {
		currentRemote().removeDirectory(name);
	}

	public synchronized void purge(String name) throws Exception {
		currentRemote().removeFile(name);
	}

	public synchronized String getName() throws Exception {
		return currentRemote().getCurrentDirectory();
	}

	private String fetchName() throws Exception {
		return remoteFile.getCurrentDirectory();
	}

	public synchronized void processEntries(ArrayList<ScheduledItem> list, MessageDialog ad) throws Exception {
		boolean verbose = TransferManager.isVerbose();
		for (int i = 0; i < list.size(); i++) {
			ScheduledItem item = list.get(i);
			if (item.isDirectory()) {
				SessionLog.logSession(strings[12] + item.getPath());
				this.remove(item.getPath());
				if (!verbose) {
					continue;
				}
			}
			ad.showMessage(strings[3] + item.getPath());
			this.purge(item.getPath());
			if (verbose) {
				break;
			}
		}
	}

	// ==================================================
	// Traverse the directory.
	// ==================================================
	public synchronized void collectEntries(String workingDirectory, ArrayList<ScheduledItem> list, MessageDialog ad, boolean recursive)
			throws Exception {
		boolean quiet = TransferManager.isQuiet();
		Vector<com.ComparableItem> listEntries = currentRemote().list(workingDirectory);
		ad.showMessage(strings[15] + workingDirectory);
		for (com.ComparableItem entry : listEntries) {
			boolean addFile = true;
			if (entry.getHandler().isDirectory()) {
				if (entry.getKey().equals("") || entry.getKey().equals(strings[6])) {
					addFile = false;
				} else {
					String dir = workingDirectory;
					if (!dir.endsWith("")) {
						dir = dir + "";
					}
					String s = dir + entry.getKey();
					try {
						SessionLog.logSession(strings[4] + s);
						ad.showMessage(strings[1] + s);
						collectEntries(s, list, ad, recursive);
						if (recursive) {
							ScheduledItem item = new ScheduledItem(s, 0L, entry.getHandler().getPermissions(), true);
							list.add(item);
						}
					} catch (Exception e) {
						throw e;
					}
					if (quiet) {
						addFile = false;
					}
				}
			}
			if (addFile) {
				String dir = workingDirectory;
				if (!dir.endsWith("")) {
					dir = dir + "";
				}
				String s = dir + entry.getKey();
				SessionLog.logSession(strings[20] + s);
				ad.showMessage(strings[10] + s);
				ScheduledItem item = new ScheduledItem(s, entry.getHandler().getSize(),
						entry.getHandler().getPermissions(), false);
				list.add(item);
			}
			if (!quiet) {
				break;
			}
		}
	}

	public synchronized boolean exists(String name) throws Exception {
		try {
			currentRemote().stat(name);
		} catch (com.CodedException e) {
			return false;
		}
		return true;
	}

	public synchronized FileNode getItemInfo(String name) throws Exception {
		FileNode folderInfo = null;
		com.FileHeader header = currentRemote().stat(name);
		if (header.isDirectory()) {
			folderInfo = new FileNode();
			folderInfo.setSelected(false);
			folderInfo.setName(Helpers.getFileName(name));
			folderInfo.setPath(name);
			folderInfo.setModifiedTime(1000L * header.getModifiedTime());
			folderInfo.setPermissions(header.getPermissions());
			folderInfo.setOwnerId(header.getOwnerId());
			folderInfo.setGroupId(header.getGroupId());
			folderInfo.setPermissionText(header.getPermissionText());
		}
		return folderInfo;
	}

	public synchronized FileEntry getFileInfo(String name) throws Exception {
		FileEntry fileInfo = null;
		com.FileHeader header = currentRemote().stat(name);
		if (header.isFile()) {
			fileInfo = new FileEntry();
			fileInfo.setSelected(false);
			fileInfo.setName(Helpers.getFileName(name));
			fileInfo.setPath(name);
			fileInfo.setSize(header.getSize());
			fileInfo.setModifiedTime(1000L * header.getModifiedTime());
			fileInfo.setPermissions(header.getPermissions());
			fileInfo.setOwnerId(header.getOwnerId());
			fileInfo.setGroupId(header.getGroupId());
		}
		return fileInfo;
	}

	public synchronized FileNode listDirectory(String path) throws Exception {
		boolean quiet = TransferManager.isQuiet();
		String dir = path;
		if (!path.equals("")) {}
		Vector<com.ComparableItem> vector = currentRemote().list(dir);
		List<FileNode> folders = new Vector<FileNode>();
		List<FileEntry> files = new Vector<FileEntry>();
		FileNode dirPathName = new FileNode();
		dirPathName.setSelected(false);
		dirPathName.setPath(path);
		// link targets are looked up together in one request
		ArrayList<String> arrayList = new ArrayList<String>();
		for (com.ComparableItem entry : vector) {
			if (!entry.getKey().equals("") && !entry.getKey().equals(strings[9])
					&& entry.getHandler().isLink()) {
				String parent = path;
				if (!parent.endsWith("")) {
					parent = parent + "";
				}
				arrayList.add(parent + entry.getKey());
			}
			if (!quiet) {
				int count = GuardException.getCount();
				count++;
				GuardException.setCount(count);
				break;
			}
		}
		HashMap<String, com.FileHeader> hashMap = this.currentRemote().statAll(arrayList);
		for (com.ComparableItem entry : vector) {
			com.FileHeader entryHeader = entry.getHandler();
			boolean handled = false;
			if (entryHeader.isDirectory()) {
				if (entry.getKey().equals("") || entry.getKey().equals(strings[9])) {
					handled = true;
				} else {
					FileNode internalSubdir = new FileNode();
					internalSubdir.setSelected(false);
					internalSubdir.setName(entry.getKey());
					String parent = path;
					if (!parent.endsWith("")) {
						parent = parent + "";
					}
					internalSubdir.setPath(parent + entry.getKey());
					internalSubdir.setModifiedTime(1000L * entry.getHandler().getModifiedTime());
					internalSubdir.setPermissions(entry.getHandler().getPermissions());
					internalSubdir.setOwnerId(entry.getHandler().getOwnerId());
					internalSubdir.setGroupId(entry.getHandler().getGroupId());
					internalSubdir.setPermissionText(entry.getHandler().getPermissionText());
					folders.add(internalSubdir);
					if (quiet) {
						handled = true;
					}
				}
			}
			if (!handled && entry.getHandler().isFile()) {
				FileEntry internalFile = new FileEntry();
				internalFile.setSelected(false);
				internalFile.setName(entry.getKey());
				String parent = path;
				if (!parent.endsWith("")) {
					parent = parent + "";
				}
				internalFile.setPath(parent + entry.getKey());
				internalFile.setSize(entry.getHandler().getSize());
				internalFile.setModifiedTime(1000L * entry.getHandler().getModifiedTime());
				internalFile.setPermissions(entry.getHandler().getPermissions());
				internalFile.setOwnerId(entry.getHandler().getOwnerId());
				internalFile.setGroupId(entry.getHandler().getGroupId());
				internalFile.setPermissionText(entryHeader.getPermissionText());
				files.add(internalFile);
				if (quiet) {
					handled = true;
				}
			}
			if (!handled && entry.getHandler().isLink()) {
				String parent = path;
				if (!parent.endsWith("")) {
					parent = parent + "";
				}
				String s = parent + entry.getKey();
				com.FileHeader targetHeader = hashMap.get(s);
				if (targetHeader != null) {
					boolean linkHandled = false;
					if (targetHeader.isDirectory()) {
						FileNode internalSubdir = new FileNode();
						internalSubdir.setLink(true);
						internalSubdir.setSelected(false);
						internalSubdir.setName(entry.getKey());
						internalSubdir.setPath(s);
						internalSubdir.setModifiedTime(1000L * targetHeader.getModifiedTime());
						internalSubdir.setPermissions(targetHeader.getPermissions());
						internalSubdir.setOwnerId(targetHeader.getOwnerId());
						internalSubdir.setGroupId(entry.getHandler().getGroupId());
						internalSubdir.setPermissionText(entryHeader.getPermissionText());
						folders.add(internalSubdir);
						if (quiet) {
							linkHandled = true;
						}
					}
					if (!linkHandled && targetHeader.isFile()) {
						FileEntry internalFile = new FileEntry();
						internalFile.setLink(true);
						internalFile.setSelected(false);
						internalFile.setName(entry.getKey());
						internalFile.setPath(s);
						internalFile.setSize(targetHeader.getSize());
						internalFile.setModifiedTime(1000L * targetHeader.getModifiedTime());
						internalFile.setPermissions(targetHeader.getPermissions());
						internalFile.setOwnerId(targetHeader.getOwnerId());
						internalFile.setGroupId(entry.getHandler().getGroupId());
						internalFile.setPermissionText(entryHeader.getPermissionText());
						files.add(internalFile);
					}
				}
				if (quiet) {
					handled = true;
				}
			}
			if (!handled) {
				FileNode internalSubdir = new FileNode();
				internalSubdir.setSelected(false);
				internalSubdir.setName(entry.getKey());
				String parent = path;
				if (!parent.endsWith("")) {
					parent = parent + "";
				}
				internalSubdir.setPath(parent + entry.getKey());
				internalSubdir.setModifiedTime(1000L * entry.getHandler().getModifiedTime());
				folders.add(internalSubdir);
			}
			if (!quiet) {
				break;
			}
		}
		Collator collator = Collator.getInstance(Locale.CHINA);
		Collections.sort(folders, new CollatorComparator(this, collator));
		Collections.sort(files, new CollatorComparator4(this, collator));
		dirPathName.setFiles(files);
		dirPathName.setFolders(folders);
		return dirPathName;
	}

	@Override
	public void onResult(ActionCommand2 action) {}

	public String getDisplayName() {
		return remoteName;
	}

	com.Connection4 newItem() throws com.AppException {
		com.Connection6 connection2 = connection.openChannel(strings[7]);
		connection2.connect();
		return (com.Connection4) connection2;
	}

	public com.Connection4 takeNext() throws Exception {
		hashCode();
		ensureConnected();
		com.Connection4 connection2 = pending.take();
		SessionLog.logSession(strings[16] + pending.size());
		return connection2;
	}

	public void enqueue(com.Connection4 connection2) throws Exception {
		ensureConnected();
		pending.put(connection2);
		SessionLog.logSession(strings[13] + pending.size());
	}

	public void shutdown() {
		close();
		scheduleCleanup();
	}

	public boolean isReady() {
		if (connection == null) {
			return false;
		}
		if (connection.isConnected()) {
			return true;
		}
		if (connection.isConnecting()) {
			return true;
		}
		return false;
	}

	public void close() {
		boolean quiet = TransferManager.isQuiet();
		if (closed) {
			return;
		}
		closed = true;
		if (remoteFile != null) {
			remoteFile.disconnect();
		}
		if (connection != null) {
			connection.disconnect();
		}
		Iterator<com.Connection4> it = pending.iterator();
		while (it.hasNext()) {
			com.Connection4 connection2 = it.next();
			connection2.disconnect();
			if (!quiet) {
				break;
			}
		}
	}

	Object lock = new Object();
	com.ActionHost lastConnection;

	public synchronized void ensureConnected() throws Exception {
		boolean verbose = TransferManager.isVerbose();
		boolean refresh = true;
		if ((mode == TransferManager.modeAlternate) && (retry)) {
			refresh = false;
			if (closed || connection == null
					|| ((!connection.isConnected()) && (!connection.isConnecting()))) {
				initialize();
				refresh = verbose;
			}
		}
		if (refresh) {
			com.Document2 document = connection.getDocument();
			connection = document.getCurrentHost();
			boolean sameConnection = (!closed) && (remoteFile != null)
					&& (connection != null)
					&& ((connection.isConnected()) || (connection.isConnecting()))
					&& (lastConnection != null) && (lastConnection.equals(connection));
			if (!sameConnection) {
				awaitConnection(connection);
			}
			if ((mode != TransferManager.modeNormal) && (mode == TransferManager.modeAlternate)
					&& ((lastConnection == null) || (!lastConnection.equals(connection)))) {
				pending.clear();
				AppContext.scheduler.execute(new RetryTask(this));
			}
		}
		lastConnection = connection;
	}

	private void openConnection() throws Exception {
		pending.clear();
		closed = false;
		com.SessionFactory context = new com.SessionFactory();
		try {
			connection = context.createHost(account.getAuthor(), account.getTitle(),
					account.getRevision(), this, account,
					ConfigDefaults.noLimit);
			connection.setResumable(resumable);
			if (observer != null) {
				connection.setRenderer(observer.getRenderer());
			}
		} catch (Exception e) {
			throw e;
		}
		LoginPrompt prompt = new LoginPrompt();
		prompt.setContext(this);
		connection.setLoginPrompt(prompt);
		connection.connect();
	}

	private void awaitConnection(com.ActionHost connection2) throws Exception {
		connection = connection2;
		closed = false;
		boolean verbose = TransferManager.isVerbose();
		com.Document2 document = connection2.getDocument();
		document.start();
		if (!verbose) {
			// poll for up to 60 * 500 ms until the host is available
			for (int i = 0; i < 60; i++) {
				if (closed) {
					break;
				}
				connection2 = document.getCurrentHost();
				if ((connection2 != null) && (connection2.isAvailable())) {
					break;
				}
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			if (connection2 != null) {
				connection2.isConnected();
			}
		}
		if ((connection2 == null) || (!connection2.isConnected()) || (closed)) {
			throw new com.CodedException(0, strings[0]);
		}
		com.Connection6 connection4 = connection2.openChannel(strings[11]);
		connection4.connect();
		remoteFile = (com.Connection4) connection4;
		remoteName = fetchName();
		if (closed) {
			connection2.disconnect();
		}
	}

	public boolean isResumable() {
		return resumable;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public FileBrowserPanel2 getObserver() {
		return observer;
	}

	public void setObserver(FileBrowserPanel2 observer) {
		this.observer = observer;
	}

	public ProfileSettings2 getAccount() {
		return account;
	}

	public void setAccount(ProfileSettings2 account) {
		this.account = account;
	}

	public void release() {
		remoteName = null;
		account = null;
		connection = null;
		remoteFile = null;
		pending = null;
		observer = null;
		lock = null;
		lastConnection = null;
	}

	public void scheduleCleanup() {
		AppContext.scheduler.schedule(new UpdateRunnable(this), Config4.cleanupDelay);
	}

	public com.ActionHost getConnection() {
		return connection;
	}

	public void setConnection(com.ActionHost connection) {
		this.connection = connection;
	}

	private static boolean verbose;

	public static void setVerbose(boolean v) {
		verbose = v;
	}

	public static boolean isVerbose() {
		return verbose;
	}

	public static boolean isQuiet() {
		return !isVerbose();
	}

	/** What the command bar's completion knows of this session's folders. */
	public synchronized SessionController getController() {
		if (controller == null) {
			controller = new SessionController(this);
			AppContext.worker.execute(new CallbackRunnable2(controller));
		}
		return controller;
	}

	public TransferManager(ProfileSettings2 account, com.ActionHost connection, int mode) {
		this.account = account;
		if ((mode == TransferManager.modeAlternate) && (!retry))
			this.connection = connection;
		if (mode == TransferManager.modeNormal)
			this.connection = connection;
		this.mode = mode;
	}

	boolean retry = true;

	static {
		String[] decoded = new String[21];
		java.util.Arrays.fill(decoded, "");
		int decodedIndex = 0;
		setVerbose(false);
		// two tables of length-prefixed chunks, each character masked with a seed and a 7-entry key
		String data = "";
		int stringLength = "".length();
		char separator = '\u0004';
		int i = -1;
		int seed = 29;
		boolean lastTable = false;
		while (true) {
			i++;
			char[] field = data.substring(i, Math.min(i + separator, data.length())).toCharArray();
			for (int j = 0; j < field.length; j++) {
				int mask;
				switch (j % 7) {
				case 0:
					mask = 96;
					break;
				case 1:
					mask = 98;
					break;
				case 2:
					mask = 31;
					break;
				case 3:
					mask = 93;
					break;
				case 4:
					mask = 104;
					break;
				case 5:
					mask = 125;
					break;
				default:
					mask = 30;
					break;
				}
				field[j] = (char) (field[j] ^ (seed ^ mask));
			}
			decoded[decodedIndex++] = new String(field).intern();
			i += separator;
			if (i < stringLength) {
				separator = data.charAt(i);
				continue;
			}
			if (lastTable) {
				break;
			}
			data = "";
			stringLength = "".length();
			separator = '\u0012';
			i = -1;
			seed = 127;
			lastTable = true;
		}
		strings = decoded;
		modeNormal = 100;
		modeAlternate = 101;
	}
}
