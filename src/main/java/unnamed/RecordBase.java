package unnamed;

import java.util.HashSet;

/**
 * The base of the client's saved records. It stands in no file; it is written from the records
 * that extend it (the saved profile, {@code ProfileSettings2}) and from {@code ValueComparator2},
 * which orders records by their count: a record has a name (its id), the tags it is marked with,
 * and its count; {@code copy()} gives a new record of its kind.
 */
public class RecordBase {
	String name;
	HashSet<String> tags;
	int count;

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RecordBase copy() {
		return new RecordBase();
	}
}
