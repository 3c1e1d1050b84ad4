package unnamed;

/**
 * A step of the serial suite ({@link Launcher4}): what one thread sends on the port ({@link
 * KeepAliveTask}, a thousand four-byte keep-alives) another thread reads back, all of it.
 */
public class ThreadManager extends ServerLink {
    /** What the keep-alives add up to. */
    static final int EXPECTED = 4000;
    private static volatile Exception failure;
    private static Thread worker;
    private static Thread monitor;

    static Exception getFailure() {
        return failure;
    }

    static void setFailure(Exception e) {
        failure = e;
    }

    static Thread getWorker() {
        return worker;
    }

    static Thread getMonitor() {
        return monitor;
    }

    static void run() throws Exception {
        reset("");
        connect();
        try {
            connection.clearReceiveThreshold();
            connection.setReceiveTimeout(2000);
            failure = null;
            worker = new Thread(new KeepAliveTask());
            monitor = new Thread(() -> {
                try {
                    await(2);
                    byte[] buffer = new byte[EXPECTED];
                    int total = 0;
                    int count;
                    while (total < EXPECTED && (count = inStream.read(buffer, total, EXPECTED - total)) > 0) {
                        total += count;
                    }
                    if (total != EXPECTED) {
                        fail("", total);
                    }
                } catch (InterruptedException e) {
                    // the sender failed and stopped the step
                } catch (Exception e) {
                    if (failure == null) {
                        setFailure(e);
                    }
                    worker.interrupt();
                }
            });
            runPair(worker, monitor);
            failOn(failure);
        } finally {
            disconnect();
        }
    }
}
