package unnamed;

/**
 * A node of a {@link Route}: its name ({@code title}), its host ({@code label}), the kind of place it
 * stands in ({@code type}, which {@link LoadContext} reads the costs between) and the cost of reaching
 * it ({@code defaultValue}). Written from the route.
 */
public class ConfigEntry2 {
	/** Guard: the route takes its normal path while it is unset. */
	private static boolean flagged;

	public String title;
	public String label;
	public int type;
	public Parameters defaultValue = new Parameters();

	static boolean isFlagged() {
		return flagged;
	}
}
