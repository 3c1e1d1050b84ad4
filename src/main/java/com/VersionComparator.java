package com;

/**
 * Compares a Java version string, such as 1.8.0_292 or 17.0.15, with a version given as a
 * number (1.8, 17.0), an update and a build.
 */
public class VersionComparator {

	private final double major;
	private final int update;
	private final int build;

	public VersionComparator(String version) {
		String[] parts = version.split("[._+-]");
		double number = 0;
		int upd = 0;
		int bld = 0;
		try {
			number = Double.parseDouble(parts[0] + "." + (parts.length > 1 ? parts[1] : "0"));
			upd = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
			bld = parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
		} catch (NumberFormatException e) {
			// the parts read so far are kept
		}
		major = number;
		update = upd;
		build = bld;
	}

	/** Negative, zero or positive as this version is older than, equal to or newer than the given one. */
	public int compare(double major, int update, int build) {
		int result = Double.compare(this.major, major);
		if (result == 0) {
			result = Integer.compare(this.update, update);
		}
		return result != 0 ? result : Integer.compare(this.build, build);
	}
}
