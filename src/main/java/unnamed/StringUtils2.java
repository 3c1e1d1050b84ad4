package unnamed;

import java.text.DecimalFormat;

/** The client's text helpers, among them those of a shell's command line; only those that the files in the build call stand yet. */
public class StringUtils2 {
	/** The characters that a shell's word escapes with a backslash. */
	private static final String SHELL_CHARACTERS = " \\'\"|;&<>()$`*?[]#~";
	/** The mark of a link to a folder: the folder icon. */
	public static javax.swing.Icon markedIcon = javax.swing.UIManager.getIcon("FileView.directoryIcon");

	/** The word with its backslash escapes taken out. */
	public static String normalize(String word) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			char c = word.charAt(i);
			if (c == '\\' && i + 1 < word.length()) {
				c = word.charAt(++i);
			}
			text.append(c);
		}
		return text.toString();
	}

	/** The name as a shell's word: its spaces and shell characters escaped with a backslash. */
	public static String escape(String name) {
		StringBuilder text = new StringBuilder();
		for (char c : name.toCharArray()) {
			if (SHELL_CHARACTERS.indexOf(c) >= 0) {
				text.append('\\');
			}
			text.append(c);
		}
		return text.toString();
	}

	/** What a word completes: the word itself. */
	public static String completionOf(String word) {
		return word;
	}

	/** The word as a path: as it is written. */
	public static String toPath(String word, boolean folder) {
		return word;
	}

	/** The path relative to the root, unless it starts with the separator. */
	public static String resolvePath(String root, String path, boolean folder, String separator) {
		if (!separator.isEmpty() && path.startsWith(separator)) {
			return path;
		}
		return root + separator + path;
	}

	/** The remote path's folder: up to its last slash, or blank. */
	public static String parentPath(String path) {
		if (path == null) {
			return "";
		}
		String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		return trimmed.substring(0, trimmed.lastIndexOf('/') + 1);
	}

	/** The separator of the path's names: a backslash where it has one and no slash, else a slash ({@link ErrorDialogTask3}). */
	public static String separatorFor(String path) {
		return path.indexOf('\\') >= 0 && path.indexOf('/') < 0 ? "\\" : "/";
	}

	public static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}

	/** Gives the focus back to what last held it in the active window. */
	public static void restoreFocus() {
		java.awt.Window window = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (window != null && window.getMostRecentFocusOwner() != null) {
			window.getMostRecentFocusOwner().requestFocusInWindow();
		}
	}

	/** A folder's icon for a folder entry, a file's for the others. */
	public static javax.swing.Icon iconFor(PathEntry entry) {
		return javax.swing.UIManager.getIcon(entry.isEnabled() ? "FileView.directoryIcon" : "FileView.fileIcon");
	}

	/** A number with its thousands grouped and at most one decimal: 1,234.5; 45; 0.3. */
	public static String formatNumber(double number) {
		return new DecimalFormat("#,##0.#").format(number);
	}
}
