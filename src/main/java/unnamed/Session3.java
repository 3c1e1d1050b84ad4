package unnamed;

/**
 * A step of the serial suite ({@link Launcher4}): ten seconds after the step starts, a command sent
 * on the port ({@link ConnectionProbe}) comes back whole.
 */
public class Session3 extends ServerLink {
    private static volatile Exception failure;
    private static volatile long startTime;
    private static Thread readerThread;
    private static Thread writerThread;

    static long getStartTime() {
        return startTime;
    }

    static Exception getFailure() {
        return failure;
    }

    static void setFailure(Exception e) {
        failure = e;
    }

    static Thread getReaderThread() {
        return readerThread;
    }

    static Thread getWriterThread() {
        return writerThread;
    }

    static void start() throws Exception {
        reset("");
        startTime = System.currentTimeMillis();
        connect();
        try {
            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();
            failure = null;
            readerThread = new Thread(new ConnectionProbe());
            writerThread = new Thread(() -> {
                try {
                    Thread.sleep(Math.max(0, startTime + 10000 - System.currentTimeMillis()));
                    await(2);
                } catch (InterruptedException e) {
                    // the probe failed and stopped the step
                }
            });
            runPair(readerThread, writerThread);
            failOn(failure);
        } finally {
            disconnect();
        }
    }
}
