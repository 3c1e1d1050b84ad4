/*
 * Copies each line of a child process's error stream to standard output, with a fixed prefix
 * before every line. A read failure prints the stack trace and calls the launcher's onReset.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import m.GuardException;

class ProcessErrorPrinter extends Thread {
	final Process process;
	final Launcher owner;
	/**
	 * Prefix printed before each relayed line, built once when the class loads.
	 */
	private static final String prefix;
	static {
		char chars[] = "".toCharArray();
		int length = chars.length;
		int key = 0X78;
		int index = 0X0;
		while (true) {
			if (length <= index)
				break;
			char ch = chars[index];
			int mask;

			switch (index % 7) {
			case 0:
				mask = 0X54;
				break;

			case 1:
				mask = 0X78;
				break;

			case 2:
				mask = 0X67;
				break;

			case 3:
				mask = 0X15;
				break;

			case 4:
				mask = 0X57;
				break;

			case 5:
				mask = 0X3a;
				break;

			default:
				mask = 0X28;
			}
			chars[index] = (char) (ch ^ key ^ mask);
			index++;
		}
		prefix = new String(chars).intern();
	}

	ProcessErrorPrinter(Launcher owner, Process process) {
		this.owner = owner;
		this.process = process;
	}

	public void run() {
		GuardException[] guards = UpdaterFrame.getSharedArray();
		InputStream input_err = process.getErrorStream();
		BufferedReader errReader = new BufferedReader(
				new InputStreamReader(input_err));
		String line = "";
		try {
			while (true) {
				// readLine blocks until a line is available and returns null once the stream ends.
				while (null != (line = errReader.readLine())) {
					System.out.println(prefix + line);
				}

				if (guards != null)
					return;
			}
		} catch (IOException e_err) {
			// The launcher is told of the read failure through onReset, and then the thread ends.
			e_err.printStackTrace();
			owner.onReset();
		}
	}
}
