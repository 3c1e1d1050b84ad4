package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Downloads a file into the client's cache folder, telling its progress listener how fast it
 * goes: the bytes of each few seconds, or their running total ({@link PollingTask4}).
 */
public class CacheDownloader {
	/** Hears the bytes of each few seconds, or the running total. */
	public interface Progress {
		void report(int bytes);

		void reportTotal(long bytes);
	}

	volatile boolean running;
	final boolean cumulative;
	volatile int counter;
	final Progress progress;

	public CacheDownloader(Progress progress, boolean cumulative) {
		this.progress = progress;
		this.cumulative = cumulative;
	}

	/** The file at the address, downloaded under the name into the cache folder ({@code Config4.cacheDir}). */
	public File download(String url, String name) throws IOException {
		File file = new File(Config4.cacheDir, name);
		Files.createDirectories(file.getParentFile().toPath());
		running = true;
		Thread poller = new Thread(new PollingTask4(this));
		poller.setDaemon(true);
		poller.start();
		try (InputStream in = new URL(url).openStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
				counter += n;
			}
		} finally {
			running = false;
		}
		return file;
	}
}
