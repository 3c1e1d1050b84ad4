package unnamed;

import java.io.File;
import java.util.HashMap;

/** The client's saved sessions, each read from its file once it is asked for and kept by its path. */
public class ProfileStore {
	private final HashMap<String, ProfileSettings2> profiles = new HashMap<>();

	/** The session of the file: read from it where it can be, else a blank one named after the file. */
	public synchronized ProfileSettings2 getProfile(String path) {
		ProfileSettings2 profile = profiles.get(path);
		if (profile == null) {
			profile = new ProfileSettings2();
			profile.setFilePath(path);
			try {
				profile.load();
			} catch (Exception e) {
				profile.setTitle(new File(path).getName());
			}
			profiles.put(path, profile);
		}
		return profile;
	}
}
