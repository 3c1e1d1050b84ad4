package unnamed;

/**
 * One part of a command's output that {@link ListParseAction} lists ({@link ValueSummary}): the values
 * of its lines (each after its separator, {@link ListParseAction#extractValue}) are in turn its index,
 * value, text, count, name and unit. The names of those lines are hidden strings, so it takes them in their
 * order; a line that is missing leaves its field as it is, and a number that does not read stops it
 * ({@code NumberFormatException}).
 */
public class ConfigParser {
	final ListParseAction owner;
	int count;
	float scale;
	String label = "-";
	int limit;
	String name = "-";
	String description = "-";

	ConfigParser(ListParseAction owner) {
		this.owner = owner;
	}

	void parseLine(String part) {
		String[] lines = Helpers.splitLines(part.trim());
		String[] values = new String[6];
		for (int i = 0; i < lines.length && i < values.length; i++) {
			values[i] = owner.extractValue(lines[i].trim());
		}
		if (values[0] != null) count = Integer.parseInt(values[0]);
		if (values[1] != null) scale = Float.parseFloat(values[1]);
		if (values[2] != null) label = values[2];
		if (values[3] != null) limit = Integer.parseInt(values[3]);
		if (values[4] != null) name = values[4];
		if (values[5] != null) description = values[5];
	}
}
