package unnamed;

/**
 * Holds a channel together with a counter, an index and a length.
 */
public class TransferState2 {

    /**
     * Counter raised by {@link #increment()}.
     */
    int count;

    /**
     * Channel this state belongs to.
     */
    ReliableChannel source;

    /**
     * Index given at construction.
     */
    int index;

    /**
     * Length value.
     */
    long length;

    /**
     * Constructs a new state for the given channel and index.
     */
    TransferState2(ReliableChannel source, int index) {
        this.source = source;
        this.index = index;
    }

    void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ReliableChannel getSource() {
        return source;
    }

    public void setSource(ReliableChannel source) {
        this.source = source;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
