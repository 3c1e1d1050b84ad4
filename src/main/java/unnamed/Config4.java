package unnamed;

import java.io.File;
import java.util.Hashtable;

/**
 * The client's folders and settings. It stands in no file; only what the files in the build read
 * stands yet: the folder of the dated copies that {@code ConfigCache} keeps of saved files, with
 * its trailing separator (under the user's home; a program or test may point it elsewhere), the
 * folder of the saved profiles, the
 * SSH settings that every terminal session's maker takes (none here), the mark a terminal session
 * sets when it makes its own session, and how long a closed session or connection keeps its parts.
 */
public class Config4 {
	/** The folder of the saved profiles. */
	/** Whether graphs are painted on an image first, then the image on the screen ({@link OffscreenPainter}). */
	public static boolean bufferedPaint;
	/**
	 * Whether a session's panel shows the client's state as it comes ({@link SearchablePanel#handle}):
	 * off, as the panel asks it before it has made its list.
	 */
	public static boolean liveView;
	public static String defaultDirectory = System.getProperty("user.home") + File.separator + ".desktop-client";
	/** The folder of the IP location database. */
	public static String baseDir = defaultDirectory;
	/** Where location lookups are asked over HTTP: the setting {@code lookup.endpoint}, this machine by default. */
	public static String endpoint = System.getProperty("lookup.endpoint", "http://127.0.0.1:8090/lookup");
	public static String cacheDir = defaultDirectory + File.separator + "cache" + File.separator;
	/** The updater's folders: what it downloads, and the files of an update to install. */
	public static String downloadDir = defaultDirectory + File.separator + "downloads";
	/** Where the file browser puts the remote files that it fetches. */
	public static String localDir = downloadDir;
	public static String updateDir = defaultDirectory + File.separator + "update";
	/**
	 * The update server's and the account server's addresses: settings (the program names none),
	 * this machine unless set.
	 */
	public static String updateServer = System.getProperty("update.server", "http://localhost:8091/");
	public static String accountServer = System.getProperty("account.server", "http://localhost:8090");
	public static final Hashtable<String, String> defaults = new Hashtable<>();
	public static int flag;
	public static long reloadDelay = 10000;
	/** How long a tab waits before it is drawn again as the pointer leaves it (ms). */
	public static long defaultDelay = 150;
	/** How long a closed completion popup keeps its parts before it lets them go (ms). */
	public static int DEFAULT = 10000;
	/** How long a notes slot waits before it is laid out again (ms). */
	public static long DEFAULT_PRIORITY = 0;
	/** How long a closed file browser's session keeps its parts before it lets them go (ms). */
	public static long cleanupDelay = 10000;
	/** How long a closed terminal connection keeps its parts (ms). */
	public static long CLOSED = 10000;
}
