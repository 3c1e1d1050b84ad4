package unnamed;

/**
 * The client's editor window, which its start makes ({@code AppStartupTask}). It stands in no file;
 * only its obfuscator guard stands yet: {@link MimeTypes} takes its normal path (the first name
 * ending that matches gives the type) while the guard is set.
 */
public class EditorFrame {
	private static String[] labels = new String[0];

	public static String[] getLabels() {
		return labels;
	}
}
