package unnamed;

/**
 * Where an address is, as the location lookup gives it ({@link ConfigLoader3}): its country code, its
 * country or region, its city and its network's name; shown as one label ({@link #format()}). It also
 * holds obfuscator guards, under which their readers take their normal path while they are 0.
 */
public class LabelFormatter {
	private static int mode;
	private static int defaultCode;
	private String prefix = "";
	private String title = "";
	private String suffix = "";
	private String name = "";

	static int getMode() {
		return mode;
	}

	static void setMode(int value) {
		mode = value;
	}

	static int getDefaultCode() {
		return defaultCode;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The non-blank parts, the place first, joined by spaces. */
	public String format() {
		StringBuilder label = new StringBuilder();
		for (String part : new String[] {prefix, title, suffix, name}) {
			if (part != null && !part.isEmpty()) {
				label.append(label.length() > 0 ? " " : "").append(part);
			}
		}
		return label.toString();
	}
}
