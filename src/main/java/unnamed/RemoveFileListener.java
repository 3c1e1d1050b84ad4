package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class RemoveFileListener implements ActionListener {
	final RowPopupMenu context;

	RemoveFileListener(RowPopupMenu context) {
		this.context = context;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		File asFile = new File(this.context.fileItem.getAbsolutePath());
		String name = Helpers.normalizeName(asFile.getName());
		// -- remove the entry by name
		this.context.settings.getHistory().remove(name);
		AppContext.getInstance().saveSettings();
		this.context.table.getSession().refresh(true);
	}
}
