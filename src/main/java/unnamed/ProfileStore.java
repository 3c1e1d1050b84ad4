package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * The client's saved sessions, each read from its file once it is asked for and kept by its path;
 * and the names that their folders are shown under ({@link RemoteRecord}), kept in a file of the
 * sessions' folder.
 */
public class ProfileStore {
	private final HashMap<String, ProfileSettings2> profiles = new HashMap<>();
	private HashMap<String, RemoteRecord> records;

	/** The session of the file: read from it where it can be, else a blank one named and titled after the file. */
	public synchronized ProfileSettings2 getProfile(String path) {
		ProfileSettings2 profile = profiles.get(path);
		if (profile == null) {
			profile = new ProfileSettings2();
			profile.setFilePath(path);
			try {
				profile.load();
			} catch (Exception e) {
				profile.setName(new File(path).getName());
				profile.setTitle(profile.getName());
			}
			profiles.put(path, profile);
		}
		return profile;
	}

	/** Forgets the sessions and folder names read, which are read again as they are asked for. */
	public synchronized void reload() {
		profiles.clear();
		records = null;
	}

	/** Writes the session to its file and keeps it as the one of that file. */
	public synchronized void save(ProfileSettings2 profile) throws Exception {
		profile.save();
		updateProfile(profile);
	}

	/** Keeps the session as the one of its file. */
	public synchronized void updateProfile(ProfileSettings2 profile) {
		profiles.put(profile.getFilePath(), profile);
	}

	/** The record of the folder, named after it until it is renamed. */
	public synchronized RemoteRecord getRecord(String key) {
		if (records == null) {
			readRecords();
		}
		return records.computeIfAbsent(key, name -> new RemoteRecord(this, name));
	}

	static File recordsFile() {
		return new File(Config4.defaultDirectory, "folders.properties");
	}

	private void readRecords() {
		records = new HashMap<>();
		Properties names = new Properties();
		try (FileInputStream in = new FileInputStream(recordsFile())) {
			names.load(in);
		} catch (Exception none) {
			return;
		}
		for (String key : names.stringPropertyNames()) {
			records.put(key, new RemoteRecord(this, names.getProperty(key)));
		}
	}

	/** Writes the folders' names to the records' file. */
	public synchronized void saveRecords() {
		Properties names = new Properties();
		records.forEach((key, record) -> names.setProperty(key, record.getName()));
		try (FileOutputStream out = new FileOutputStream(recordsFile())) {
			names.store(out, null);
		} catch (Exception e) {
			Logger2.info(String.valueOf(e));
		}
	}
}
