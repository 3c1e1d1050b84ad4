package unnamed;

/**
 * The base of the client's saved records: named by {@code ValueComparator2}, which orders records by
 * their count. It stands in no file; only the count that the files in the build read stands yet.
 */
public class RecordBase {
	int count;

	public int getCount() {
		return count;
	}
}
