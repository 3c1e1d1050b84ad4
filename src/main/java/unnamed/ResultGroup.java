package unnamed;

/** One action of a category of the settings' actions, known by its id. */
public class ResultGroup {
	private String id;

	public String getId() {
		return id;
	}
}
