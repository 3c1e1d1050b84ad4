package unnamed;

/**
 * A step of the serial suite ({@link Launcher4}): a read blocked on the port ({@link DeviceProbe})
 * wakes with the byte written ten seconds after both threads met, and half a second more: the
 * reader's clock starts when it wakes from the meeting, which may be after the writer's.
 */
public class Diagnostics extends ServerLink {
    private static volatile Exception error;
    private static Thread readerThread;
    private static Thread writerThread;

    static Exception getError() {
        return error;
    }

    static void setError(Exception e) {
        error = e;
    }

    static Thread getReaderThread() {
        return readerThread;
    }

    static Thread getWriterThread() {
        return writerThread;
    }

    static void run() throws Exception {
        reset("");
        connect();
        try {
            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();
            error = null;
            readerThread = new Thread(new DeviceProbe());
            writerThread = new Thread(() -> {
                try {
                    await(2);
                    Thread.sleep(10500);
                    outStream.write('I');
                    outStream.flush();
                } catch (InterruptedException e) {
                    // the probe failed and stopped the step
                } catch (Exception e) {
                    setError(e);
                    readerThread.interrupt();
                }
            });
            runPair(readerThread, writerThread);
            failOn(error);
        } finally {
            disconnect();
        }
    }
}
