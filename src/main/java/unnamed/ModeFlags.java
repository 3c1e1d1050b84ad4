package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A category of the settings' actions: its key, its name and its actions. */
public class ModeFlags {
	private String key;
	private String name;
	private final List<ResultGroup> items = new ArrayList<>();

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public List<ResultGroup> getItems() {
		return items;
	}
}
