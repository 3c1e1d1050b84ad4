package unnamed;

/** A port setting that the port does not support. */
public class ApplicationException extends Exception {

	public ApplicationException(String message) {
		super(message);
	}
}
