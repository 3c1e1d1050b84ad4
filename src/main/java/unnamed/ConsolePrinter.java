package unnamed;

/** Prints the network tools' lines on the console. */
public final class ConsolePrinter {
	private ConsolePrinter() {
	}

	public static void print(Object line) {
		System.out.println(line);
	}
}
