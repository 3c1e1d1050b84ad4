package unnamed;

import java.util.ArrayList;

/** The client's recent files ({@link AppContext#getLibrary}): the paths of its settings' recent list, the latest first. */
public class FileLibrary {
	public ArrayList<String> listRecentItems() {
		return AppContext.getInstance().getSettings().getItems().getItems();
	}
}
