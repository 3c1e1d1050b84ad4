package com;

/** Closes a resource that a window held, where there is one. */
public final class ResourceReleaser {
	private ResourceReleaser() {
	}

	public static void release(AutoCloseable resource) {
		if (resource != null) {
			try {
				resource.close();
			} catch (Exception e) {
				ErrorReporter.report(ResourceReleaser.class, e);
			}
		}
	}
}
