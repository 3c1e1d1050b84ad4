package unnamed;

import java.util.ArrayList;

/** The file systems in the output of {@code df} (read by the server monitor, {@link PropertyEntry}): the fields of each line below its header. */
public class DiskUsage {
	private final ArrayList<String[]> entries = new ArrayList<>();

	public DiskUsage(String text) {
		String[] lines = Helpers.splitLines(text.trim());
		for (int i = 1; i < lines.length; i++) {
			entries.add(Helpers.splitFields(lines[i]));
		}
	}

	public ArrayList<String[]> getEntries() {
		return entries;
	}
}
