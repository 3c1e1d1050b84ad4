package unnamed;

import java.util.HashMap;

import com.JsonArray;
import com.JsonObject;

public class VersionInfo{
	HashMap<String, StringBundle> entries = new HashMap<String, StringBundle>();
	String title;
	String path;
	int version;
	int limit;

	String key;

	/**
	 * @param appendKey the append key
	 */
	public VersionInfo(String appendKey) {
		key = appendKey;
		load(appendKey);
	}

	/**
	 * @param appendKey the append key
	 */
	private void load(String appendKey) {
		JsonObject file = JsonObject.parse(appendKey);

		title = file.getString(strings[1]);

		int[] guards = StatusFrame.getSavedInts();
		path = file.getString(strings[5]);

		version = file.getInt(strings[7]);

		limit = file.getInt(strings[6]);

		JsonArray secList = file.getArray(strings[0]);

		int index = 0;

		while (index < secList.size()) {
			JsonObject section = secList.getObject(index);

			StringBundle entry = new StringBundle();

			entry.setName(section.getString(strings[3]));
			entry.setValue(section.getString(strings[2]));
			entry.setDescription(section.getString(strings[4]));

			entries.put(entry.getDescription(), entry);

			index++;

			if (guards != null) {
				break;
			}
		}
	}

	/**
	 * Gets the entry.
	 *
	 * @param id the id
	 * @return the entry
	 */
	public StringBundle getEntry(String id) {
		return entries.get(id);
	}

	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public String getVersionName() {
		return title;
	}

	/**
	 * Sets the title.
	 *
	 * @param title the new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Gets the path.
	 *
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path.
	 *
	 * @param path the new path
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public int getLatestVersion() {
		return version;
	}

	/**
	 * Sets the version.
	 *
	 * @param version the new version
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Gets the limit.
	 *
	 * @return the limit
	 */
	public int getMinimumVersion() {
		return limit;
	}

	/**
	 * @param limit the new limit
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	private static final String[] strings;

	static {
		String[] decoded = new String[8];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\r';
		int offset = -1;
		outer:
		while (true) {
			int seed = 7;
			offset++;
			String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
			int pass = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					int mask;
					switch (i % 7) {
						case 0: mask = 82;
							break;
						case 1: mask = 43;
							break;
						case 2: mask = 98;
							break;
						case 3: mask = 31;
							break;
						case 4: mask = 41;
							break;
						case 5: mask = 126;
							break;
						default: mask = 91;
							break;
					}
					chars[i] = (char) (chars[i] ^ (seed ^ mask));
				}
				decoded[count++] = new String(chars).intern();
				offset += chunkLength;
				if (pass == 0) {
					if (offset >= packedLength) {
						strings = decoded;
						break outer;
					}
					chunkLength = packed.charAt(offset);
				} else {
					if (offset < packedLength) {
						chunkLength = packed.charAt(offset);
						continue outer;
					}
					packed = "";
					packedLength = "".length();
					chunkLength = '\f';
					offset = -1;
				}
				seed = 111;
				offset++;
				chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
				pass = 0;
			}
		}
	}
}
