package unnamed;

/** A ZMODEM session's stop switch: the sender and the receiver stop once {@link #isRunning} answers true. */
public class StreamTransfer {
    private volatile boolean stopped;

    public void cancel() {
        stopped = true;
    }

    public boolean isRunning() {
        return stopped;
    }
}
