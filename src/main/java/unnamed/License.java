package unnamed;

/**
 * The client's licence: valid once the licence server ({@code Config4.accountServer},
 * {@code POST /licence} with the form field {@code key}) has taken a key for it. It starts without
 * one; the licence dialog ({@link LicenseDialog}) asks the server.
 */
public class License {
	private volatile boolean valid;

	public boolean isValid() {
		return valid;
	}

	/** Asks the licence server to take the key; the server's answer (or why it could not be asked) comes back. */
	public String activate(String key) {
		Helpers.Answer answer = Helpers.postForm(Config4.accountServer + "/licence", "key", key);
		valid = answer.ok();
		return answer.text();
	}
}
