package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import support.GuardException;

import org.apache.commons.io.FileUtils;

import com.JsonObject;

public class ConfigCache {
	
	private static String currentUser;
	
	private static final String[] stringTable;
	static {
		// Decodes the string table in two blocks; after each part the next char gives the next part's length.
		String[] strings = new String[6];
		java.util.Arrays.fill(strings, "");
		int stringIndex = 0;
		String packed = "";
		int packedLength = "".length();
		setCurrentUser(null);
		char partLength = '\u000e';
		int pos = -1;
		int seed = 99;
		boolean lastBlock = false;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				int mask;
				switch (i % 7) {
					case 0: mask = 59; break;
					case 1: mask = 73; break;
					case 2: mask = 71; break;
					case 3: mask = 52; break;
					case 4: mask = 31; break;
					case 5: mask = 41; break;
					default: mask = 124; break;
				}
				c ^= seed ^ mask;
				chars[i] = c;
			}
			strings[stringIndex++] = new String(chars).intern();
			if ((pos += partLength) < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			if (lastBlock) {
				break;
			}
			packed = "";
			packedLength = "".length();
			partLength = '\u000f';
			pos = -1;
			seed = 29;
			lastBlock = true;
		}
		stringTable = strings;
	}

	public static void writeCacheEntry(String file, String subDir, JsonObject json) {
		try {
			Helpers.writeText(json.toString(), file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String cachePath = Config4.cacheDir + subDir + File.separator + System.currentTimeMillis() + stringTable[2];
		File cacheDir = new File(Config4.cacheDir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		try {
			Helpers.writeText(json.toString(), cachePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		trimOldEntries(subDir);
	}

	public static void removeUnlistedDirs(HashSet<String> keepNames) {
		String user = getCurrentUser();
		File[] files = new File(Config4.cacheDir).listFiles();
		if (files != null) {
			for (File dir : files) {
				String dirName = dir.getName();
				if (dirName.startsWith(stringTable[5]) || dirName.startsWith(stringTable[4])) {
					if (!keepNames.contains(dirName)) {
						try {
							FileUtils.deleteDirectory(dir);
						} catch (IOException e) {
							e.printStackTrace();
							if (user != null) {
								trimOldEntries(dirName);
							}
						}
					} else {
						trimOldEntries(dirName);
					}
				}
				// With a user set, only the first entry is handled.
				if (user != null) {
					break;
				}
			}
		}
	}

	private static void trimOldEntries(String dirName) {
		String user = getCurrentUser();
		ArrayList<File> cacheFiles = listEntryFiles(dirName, false);
		long now = System.currentTimeMillis();
		int remaining = cacheFiles.size();
		for (File file : cacheFiles) {
			long ts = parseTimestamp(file.getName());
			// Keeps at least three entries and everything younger than ten minutes.
			if (remaining > 3 && (now - ts) / 1000 > 600) {
				file.delete();
				remaining--;
			}
			if (user != null) {
				break;
			}
		}
	}

	public static JsonObject loadWithCounter(String path) {
		String user = getCurrentUser();
		File currentFile = new File(path);
		String name = currentFile.getName();
		JsonObject result = loadWithFallback(path, stringTable[3] + name.substring(0, 16));
		if (user != null) {
			GuardException.setCounter(GuardException.getCounter() + 1);
		}
		return result;
	}

	public static JsonObject loadFromParent(String path) {
		String parentDir = new File(path).getParentFile().getName();
		JsonObject result = loadWithFallback(path, stringTable[0] + parentDir);
		if (GuardException.getCounter() == 0) {
			currentUser = "";
		}
		return result;
	}

	public static boolean tryLoad(String path) {
		boolean loaded = false;
		try {
			JsonObject.parse(Helpers.readText(path));
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loaded;
	}

	public static JsonObject loadWithFallback(String mainPath, String fbDir) {
		new JsonObject().prepare();
		String user = getCurrentUser();
		JsonObject result = null;
		boolean success = false;
		try {
			result = JsonObject.parse(Helpers.readText(mainPath));
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!success) {
			for (File fallbackFile : listEntryFiles(fbDir, true)) {
				try {
					result = JsonObject.parse(Helpers.readText(fallbackFile.getAbsolutePath()));
					break;
				} catch (Exception e) {
					e.printStackTrace();
					if (user != null) {
						break;
					}
				}
			}
		}

		return result;
	}

	private static ArrayList<File> listEntryFiles(String basePath, final boolean reverse) {
		File[] files = new File(Config4.cacheDir + basePath).listFiles();
		String user = getCurrentUser();
		ArrayList<File> filtered = new ArrayList<>();
		if (files != null) {
			for (File f : files) {
				if (user != null) {
					return filtered;
				}
				if (f.isFile()) {
					String name = f.getName();
					if (name.endsWith(stringTable[1])) {
						filtered.add(f);
					}
				}
			}
			Collections.sort(filtered, new FileTimeComparator(reverse));
		}
		return filtered;
	}

	private static long parseTimestamp(String dirName) {
		return Long.valueOf(Long.parseLong(dirName.substring(0, dirName.length() - 5)));
	}

	static long getTimestamp(String name) {
		return parseTimestamp(name);
	}

	public static void setCurrentUser(String user) {
		currentUser = user;
	}

	public static String getCurrentUser() {
		return currentUser;
	}

}
