package unnamed;

/** A proxy connection that failed, with the code of what failed (the proxy's refusal, an unreachable proxy, a broken reply). */
public class ErrorCodeException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public ErrorCodeException(int code) {
		this(code, "");
	}

	public ErrorCodeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
