package unnamed;

/**
 * An item of a saved profile: named by {@code CollatorComparator6}, which orders items by their
 * name. It stands in no file; only the name that the files in the build read stands yet.
 */
public class ItemRecord2 {
	String name;

	public String getName() {
		return name;
	}
}
