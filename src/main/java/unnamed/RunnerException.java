package unnamed;

/** There is no serial port of that name. */
public class RunnerException extends RuntimeException {

	public RunnerException(String name) {
		super(name);
	}
}
