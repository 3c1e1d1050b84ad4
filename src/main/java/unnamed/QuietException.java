package unnamed;

/**
 * A simple exception that prints no stack trace and keeps a message in its own field.
 */
public class QuietException extends Exception {
    private static final long serialVersionUID = -5199731243611486228L;

    /**
     * Constructs a new QuietException with the given message.
     * @param message the message to keep.
     */
    QuietException(String message) {
        this.message = message;
    }

    /**
     * Suppresses the stack trace output.
     */
    public void printStackTrace() {
    }

    String message;
}
