package unnamed;

import com.SystemUtils;

/** The operating system the desktop client runs on. */
public final class Platform {
	private Platform() {
	}

	public static boolean isWindows() {
		return SystemUtils.isWindows();
	}

	public static boolean isMac() {
		return SystemUtils.isMac();
	}

	public static boolean isLinux() {
		return SystemUtils.isLinux();
	}
}
