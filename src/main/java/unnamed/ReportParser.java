package unnamed;

/** A command's report that the server monitor keeps no reading of ({@link PropertyEntry}): each of its lines goes to the log. */
public class ReportParser {
	public ReportParser(String text) {
		for (String line : Helpers.splitLines(text.trim())) {
			Logger2.log(line);
		}
	}
}
