package unnamed;

import java.util.List;

/** Imports the local folders and files dropped on the file browser's table itself, as {@link ListUpdateTask} does. */
class LookupTask extends ListUpdateTask {
	LookupTask(TableRowTransferHandler owner, String sourcePath, ImportLogDialog dialog, List items, String remoteFolder) {
		super(owner, sourcePath, dialog, items, remoteFolder);
	}
}
