package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Thread that writes blocks of zero bytes to an output stream.
 */
class ZeroFillThread extends Thread {
    final ThreadOwner owner;
    private final OutputStream stream;

    /**
     * Constructs a new ZeroFillThread.
     * @param owner the ThreadOwner managing this thread.
     * @param out the OutputStream to write zeros into.
     */
    ZeroFillThread(ThreadOwner owner, OutputStream out) {
        this.owner = owner;
        this.stream = out;
    }

	@Override
	public void run() {
		boolean stopped = ThreadPools.isRunning();
		int n = 0;
		while (true) {
			try {
				stream.write(new byte[16*1000]);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			n++;
			// after the second block this only returns when stopped is set
			while (n > 1) {
				if (stopped)
					return;
			}
		}
	}

}
