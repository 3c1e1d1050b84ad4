package unnamed;

import java.util.List;

/** The client's saved servers, kept with its settings ({@link Flags5#getServers}). */
public class ResultStore {

	public List<ServerConfig> getEntries() {
		return AppContext.getInstance().getSettings().getServers();
	}
}
