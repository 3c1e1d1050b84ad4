package unnamed;

import java.text.DecimalFormat;

/** The client's text helpers; only the one that the files in the build call stands yet. */
public class StringUtils2 {

	/** A number with its thousands grouped and at most one decimal: 1,234.5; 45; 0.3. */
	public static String formatNumber(double number) {
		return new DecimalFormat("#,##0.#").format(number);
	}
}
