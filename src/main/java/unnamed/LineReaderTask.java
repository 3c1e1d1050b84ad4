package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Logs what the dialog's command writes to its error output, line by line, while it runs. */
class LineReaderTask implements Runnable {
	final DownloadLogDialog dialog;

	LineReaderTask(DownloadLogDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try (BufferedReader errors = new BufferedReader(new InputStreamReader(dialog.channel.getErrorStream()))) {
			for (String line; (line = errors.readLine()) != null;) {
				dialog.appendLog(line);
			}
		} catch (IOException e) {
			dialog.appendLog(e.getMessage());
		}
	}
}
