package unnamed;

/** A malformed or damaged ZMODEM frame. */
public class ProtocolException extends RuntimeException {

    public ProtocolException() {
    }

    public ProtocolException(String message) {
        super(message);
    }
}
