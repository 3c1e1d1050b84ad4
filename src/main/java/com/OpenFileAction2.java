/*
 * An action callback that opens the file it was built with in its FileChooserPanel, passing true
 * for both of openFile's flags.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenFileAction2 implements ActionListener {
	final FileChooserPanel owner;
	final File file;
	OpenFileAction2(FileChooserPanel e,File f) {
		super();
		this.owner=e;
		this.file = f;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.openFile(file,true,true);
	}
}
