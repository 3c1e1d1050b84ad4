package unnamed;

/**
 * A step of the serial suite ({@link Launcher4}): a read with a one-second timeout on a quiet port
 * ({@link ReadSpeedTask}) returns nothing after that second.
 */
public class ConnectionTest extends ServerLink {
    private static volatile Exception error;
    private static Thread readThread;
    private static Thread writeThread;

    static Exception getError() {
        return error;
    }

    static void setError(Exception e) {
        error = e;
    }

    static Thread getReadThread() {
        return readThread;
    }

    static Thread getWriteThread() {
        return writeThread;
    }

    static void run() throws Exception {
        reset("");
        connect();
        try {
            error = null;
            readThread = new Thread(new ReadSpeedTask());
            writeThread = new Thread(() -> {
                try {
                    await(2);
                } catch (InterruptedException e) {
                    // the reader failed and stopped the step
                }
            });
            runPair(readThread, writeThread);
            failOn(error);
        } finally {
            disconnect();
        }
    }
}
