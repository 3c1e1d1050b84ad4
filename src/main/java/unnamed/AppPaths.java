package unnamed;

/** The client's delays of letting go: how long a closed command bar's popup keeps its parts (ms). */
public class AppPaths {
	public static long DEFAULT_SLOT = 10000;
}
