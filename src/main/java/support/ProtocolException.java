package support;

/** Two sizes that should match and do not. */
public class ProtocolException extends IllegalArgumentException {

    public ProtocolException(int size, int expected) {
        super(size + " != " + expected);
    }
}
