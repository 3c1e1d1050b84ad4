package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the installer of the install window ({@link UpdaterFrame}) in its folder: what it prints
 * goes to the client's output (the log window), its errors too ({@link ProcessErrorPrinter});
 * where they cannot be read, or it cannot start, the window's message is cleared for another try.
 */
class Launcher {
	final UpdaterFrame owner;

	Launcher(UpdaterFrame owner) {
		this.owner = owner;
	}

	void launch(String installer) {
		File file = new File(installer).getAbsoluteFile();
		try {
			Process process = new ProcessBuilder(file.getPath()).directory(file.getParentFile()).start();
			new ProcessErrorPrinter(this, process).start();
			Thread output = new Thread(() -> {
				try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
					for (String line; (line = lines.readLine()) != null;) {
						System.out.println(line);
					}
				} catch (IOException e) {
					onReset();
				}
			});
			output.setDaemon(true);
			output.start();
		} catch (IOException e) {
			e.printStackTrace();
			onReset();
		}
	}

	void onReset() {
		javax.swing.SwingUtilities.invokeLater(() -> owner.onMessage(""));
	}
}
