/*
 * Purges a file's path through the browser tree's transfer manager, then refreshes that path in
 * the tree. If either step throws, the trace is printed and a dialog shows errorPrefix followed by
 * the exception, parented to the panel's window.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class ErrorReportTask implements Runnable {
	final FileEntry task;
	final FileBrowserPanel2 window;
	ErrorReportTask(FileBrowserPanel2 win, final FileEntry sftpFile) {
		this.window = win;
		this.task = sftpFile;
	}

	@Override
	public void run() {
		final TransferManager mgr = this.window.tree.getTransferManager();
		String err = null;
		try {
			// If purge throws, the refresh below is skipped.
			mgr.purge(task.getAbsolutePath());
			this.window.tree
			.refresh(task.getAbsolutePath());
		} catch (final Exception e1) {
			e1.printStackTrace();
			err = errorPrefix + e1;
		}
		// err stays null on success, so the dialog appears only after a failure.
		if (err != null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.window), err);
		}
	}
	/**
	 * Built once by the static initializer and shared by every task.
	 */
	private static final String errorPrefix;
	static {
		String cmd = "";
		char[] chars = cmd.toCharArray();
		int i = 0;
		int limit = chars.length;
		int key = 127;
		while (limit > i) {
			char[] chars2 = chars;
			int i2 = i;
			chars2[i2] = (char) (chars2[i2] ^ (key ^ ((i % 7) != 0 ? (i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? 78 : 125 : 61 : 103
					: 116 : 119 : 112)));
			i++;

		}
		cmd = new String(chars).intern();
		errorPrefix = cmd;
	}
}
