package unnamed;

import java.io.File;

/** A task of the client's start: removes what an earlier update left in the updater's folder. */
class CleanupTask2 implements Runnable {
	final AppStartupTask owner;

	CleanupTask2(AppStartupTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		File[] files = new File(Config4.updateDir).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
