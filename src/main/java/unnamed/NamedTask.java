package unnamed;

import java.util.List;

class NamedTask implements Runnable {
	final String name;
	final ImportLogDialog listener;
	final List items;
	final String path;
	final FileTreeTransferHandler owner;

	NamedTask(FileTreeTransferHandler owner, 
			String name, ImportLogDialog listener, List items,
			String path) {
		this.owner = owner;
		this.name = name;
		this.listener = listener;
		this.items = items;
		this.path = path;
	}
	
	@Override
	public void run() {
		String targetDirectoryName = FileBrowserPanel2.buildTimestampedName(name);
		listener.importFiles(items, name, path, targetDirectoryName);
		
	}
}
