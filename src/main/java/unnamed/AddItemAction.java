/*
 * On an action, stamps the entry with the current time, takes the settings from the context's
 * target and loads them, with their file path, into a main window document.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddItemAction implements ActionListener {

	final ItemPanel4 entry;
	final TrackItem source;
	final ContextMenu2 context;

	AddItemAction(ContextMenu2 context, ItemPanel4 도구, TrackItem aTrackItem)
	{
		this.context = context;
		this.entry = 도구;
		this.source = aTrackItem;
	}

	public void actionPerformed(ActionEvent e) {

		entry.setTime(
				System.currentTimeMillis());

		ProfileSettings2 settings
				= context.target.getName4();

		String filePath
				= settings.getFilePath();

		MainWindow2 mainFrame =
				AppContext.getInstance().getWorkspace().getMainFrame().getMainWindow();

		// The document taken is the one after the source item's index, so a source at index 0
		// loads into document 1.
		com.Document2 document =
				mainFrame.getDocument(source.getIndex() + 1);
		document.setSettings(settings);
		mainFrame.loadDocument(document, filePath, false);
	}
}
