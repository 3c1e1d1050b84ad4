package unnamed;

import java.util.HashMap;

/**
 * The settings that an {@code Action2} fills from a text: a title ({@code TitleAction}) and the
 * maps of names by their major and minor keys ({@code MapAction}). It stands in no file, and the
 * files in the build use only these.
 */
public class DataSource {
	String title;
	private HashMap<Integer, String> forwardMap;
	private HashMap<Integer, String> reverseMap;

	public void setForwardMap(HashMap<Integer, String> forwardMap) {
		this.forwardMap = forwardMap;
	}

	public void setReverseMap(HashMap<Integer, String> reverseMap) {
		this.reverseMap = reverseMap;
	}
}
