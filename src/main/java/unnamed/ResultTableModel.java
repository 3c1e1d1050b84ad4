package unnamed;

/** The sort keys of a session's results ({@link EntryComparator}): hidden strings, blank, so the comparator orders by path. */
final class ResultTableModel {
	static final String pathKey = "", widthKey = "", titleKey = "", heightKey = "", tagsKey = "", itemsKey = "",
			timestampKey = "", deadlineKey = "";

	private ResultTableModel() {
	}
}
