/*
 * Purges a file entry's path from the tree's transfer manager and then expands that path in the
 * tree. If either call throws, the stack trace is printed and a message dialog shows a prefix
 * followed by the exception text, parented to the panel's window.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Display errors in popups.
 */
class ErrorReportingTask implements Runnable {
	final FileEntry reference;

	final FileBrowserPanel2 source;

	/**
	 * Prefix placed before the exception text in the dialog, built once when the class loads by
	 * the block below.
	 */
	private static final String errorPrefix;
	static {
		char[] original = "".toCharArray();
		int length = original.length;
		char[] obfuscated = original;
		int key = 0X20;
		int step = 0;

		while (true) {
			char[] chars = obfuscated;

			if (length <= step)
				break;

			char repl = chars[step];
			int mask;

			switch (step % 7) {
			case 0:
				mask = 0X40;
				break;
			case 1:
				mask = 0X57;
				break;
			case 2:
				mask = 0X3;
				break;
			case 3:
				mask = 0X12;
				break;
			case 4:
				mask = 0X76;
				break;
			case 5:
				mask = 0X6b;
				break;

			default:
				mask = 0X61;
				break;
			}

			chars[step] = (char) (repl ^ key ^ mask);
			obfuscated = chars;	
			step++;
		}

		errorPrefix = new String(obfuscated).intern();
	}
	
	ErrorReportingTask(FileBrowserPanel2 source, FileEntry reference) {
		this.source = source;
		this.reference = reference;
	}

	public void run() {
		TransferManager transferMgr = source.tree.getTransferManager();
		String errorMessage = null;

		try {
			// A throw from purge skips expandPath, and any exception from either call leaves
			// errorMessage non-null.
			transferMgr.purge(reference.getAbsolutePath());
			source.tree.expandPath(reference.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = errorPrefix + e;
		}

		// The dialog appears only after a failure; if the panel is not in a window,
		// getWindowAncestor gives null and JOptionPane falls back to its default frame.
		if (errorMessage != null) {
			Component parent = SwingUtilities.getWindowAncestor(source); 
			JOptionPane.showMessageDialog(parent, errorMessage);
		}
	}
}
