/*
 * Orders files by the timestamp ConfigCache holds for each file's name: ascending, or descending
 * when reverse is set.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator<File> {
	final boolean reverse;

	FileTimeComparator(boolean reverse) {
		this.reverse = reverse;
	}

	public int compare(File file1, File file2) {
		String name1 = file1.getName();
		String name2 = file2.getName();
		long time1 = ConfigCache.getTimestamp(name1);
		long time2 = ConfigCache.getTimestamp(name2);

		// For times 5 and 9 this gives -1, and 1 when reversed.
		if (!reverse)
			return Long.compare(time1, time2);

		return Long.compare(time2, time1);
	}
}
