package unnamed;

/** A command's answer as the server monitor shows it ({@link PropertyEntry}): its first line is its title, the rest its value. */
public class ResponseParser {
	String title = "";
	String value = "";

	public ResponseParser(String text) {
		String[] lines = text.trim().split("\\r?\\n", 2);
		title = lines[0].trim();
		if (lines.length > 1) {
			value = lines[1].trim();
		}
	}
}
