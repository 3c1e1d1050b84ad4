/*
 * Runs one timed check on the server link. It waits through ServerLink.await(2), reads a single
 * byte from ServerLink.inStream and times the read. It calls ServerLink.fail if the read length is
 * not 1, if the byte is not 'I', or if the reply took under ten seconds. Any other exception is
 * recorded in Diagnostics if none is stored yet, and both the reader and writer threads are
 * interrupted.
 */
package unnamed;

class DeviceProbe implements Runnable {
	@Override
	public void run() {
		try {
			ServerLink.await(2);
			final long nowTime = System.currentTimeMillis();
			byte echo[] = { 0 };
			final int length = ServerLink.inStream.read(echo);
			final long resTime = System.currentTimeMillis() - nowTime;
			if (length != 1) {
				ServerLink.fail(messages[0], length);
			}
			if (echo[0] != 'I') {
				ServerLink.fail(messages[2], echo[0]);
			}
			// A reply arriving in less than 10000 ms counts as a failure.
			if (resTime < 10000L) {
				ServerLink.fail(messages[1], resTime);
			}
		} catch (final InterruptedException e2) {
			// an interruption ends the probe quietly
		} catch (final Exception e0) {
			// Only the first error is kept; later ones do not overwrite it.
			if (Diagnostics.getError() == null) {
				Diagnostics.setError(e0);
			}
			Diagnostics.getReaderThread().interrupt();
			Diagnostics.getWriterThread().interrupt();
		}
	}

	/**
	 * Index 0 goes with the length check, 1 with the timing check and 2 with the byte check.
	 */
	private static final String[] messages;
	static {
		String cmd = "";
		int reduction = 36;
		int idx = -1;
		int L = cmd.length();
		int next = 0;
		String[] codes = new String[3];
		java.util.Arrays.fill(codes, "");
		while (true) {
			idx++;
			char[] E = cmd.substring(idx, Math.min(idx + reduction, cmd.length())).toCharArray();
			int b = 25;
			int i = 0;
			while (i < E.length) {
				E[i] = (char) (E[i] ^ (b ^ ((i % 7) != 0 ? (i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? 32 : 49 : 71 : 43 : 104 : 22 : 10)));
				i++;
			}
			codes[next++] = new String(E).intern();
			if ((idx += reduction) < L) {
				reduction = cmd.charAt(idx);
			} else {
				break;
			}
		}
		messages = codes;
	}
}
