package unnamed;

/**
 * Plain holder for an average, a count, and name, unit and text strings, where each of the three
 * strings starts as "-".
 */
public class ValueSummary
{
	public float average;
	public String name = "-";
	public String unit = "-";
	public int count;
	public String text = "-";
}
