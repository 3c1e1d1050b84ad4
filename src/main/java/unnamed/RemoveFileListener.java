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
		File asFile = new File(this.context.fileItem.getPath());
		String name = Helpers.normalizeName(asFile.getName());
		// -- remove the entry by name
		this.context.settings.getFiles().remove(name);
		AppContext.getInstance().update();
		this.context.table.getController().refresh(true);
	}
}
