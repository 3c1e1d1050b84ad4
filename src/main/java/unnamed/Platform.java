package unnamed;

import java.awt.Desktop;
import java.util.Locale;

/** The operating system and processor that the desktop client runs on, as Java names them. */
public final class Platform {
	private static final String OS = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
	private static final String ARCH = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);

	private Platform() {
	}

	public static boolean isWindows() {
		return OS.startsWith("windows");
	}

	public static boolean isMac() {
		return OS.startsWith("mac");
	}

	public static boolean isLinux() {
		return OS.startsWith("linux");
	}

	/** An ARM processor. */
	public static boolean isArm() {
		return ARCH.startsWith("arm") || ARCH.startsWith("aarch");
	}

	/** A 64-bit x86 processor. */
	public static boolean is64Bit() {
		return ARCH.equals("amd64") || ARCH.equals("x86_64");
	}

	/** A 32-bit x86 processor. */
	public static boolean is32Bit() {
		return ARCH.equals("x86") || ARCH.matches("i[3-6]86");
	}

	/** Whether the desktop can open files and links in the programs that this machine gives them. */
	public static boolean isSupported() {
		return Desktop.isDesktopSupported();
	}

	/** Whether the client runs on a system that it supports: Windows, macOS or Linux. */
	public static boolean isEnabled() {
		return isWindows() || isMac() || isLinux();
	}
}
