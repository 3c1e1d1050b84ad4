package unnamed;

import com.SystemUtils;

import java.awt.Desktop;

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

	/** Whether the desktop can open files and links in the programs that this machine gives them. */
	public static boolean isSupported() {
		return Desktop.isDesktopSupported();
	}
}
