package unnamed;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator<File> {
	final AppContext parent;
	final boolean reverse;

	FileTimeComparator(AppContext parent, boolean reverse) {
		this.parent = parent;
		this.reverse = reverse;
	}

	public int compare(File file1, File file2) {
		AppContext context = parent;

		String name1 = file1.getName();
		String name2 = file2.getName();
		long time1 = AppContext.parseTimestamp(context, name1);
		long time2 = AppContext.parseTimestamp(context, name2);

		if (!reverse)
			return Long.compare(time1, time2);

		return Long.compare(time2, time1);
	}
}
