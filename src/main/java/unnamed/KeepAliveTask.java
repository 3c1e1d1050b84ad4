/*
 * Writes four zero bytes to ServerLink's output stream after ServerLink.await(2), repeating up to
 * 1000 times only if the quiet flag was set at start.
 */
package unnamed;

class KeepAliveTask implements Runnable {

	@Override
	public void run() {
		
		boolean b = ServerLink.isQuiet();

		try {
			ServerLink.await(2);

			for (int i = 0; i < 1000; i++) {

				send();

				if (!(b && b)) {

					break;
				}
			}
		} catch (InterruptedException e1) {

		} catch (Exception e) {

			e.printStackTrace();

			// Only the first failure is kept.
			if (ThreadManager.getFailure() == null) {

				ThreadManager.setFailure(e);
			}

			ThreadManager.getWorker().interrupt();
			ThreadManager.getMonitor().interrupt();
		}
	}

	static void send() throws InterruptedException,
			Exception {

		ServerLink.outStream.write(new byte[4]);
	}
}
