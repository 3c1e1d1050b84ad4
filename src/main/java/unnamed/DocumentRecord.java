package unnamed;

/**
 * A document that the client lists: named by {@code CollatorComparator2}, which orders documents by
 * their title. It stands in no file; only the title that the files in the build read stands yet.
 */
public class DocumentRecord {
	String title;

	public String getTitle() {
		return title;
	}
}
