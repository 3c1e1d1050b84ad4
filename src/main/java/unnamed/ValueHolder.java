/*
 * Keeps one static String array that the class and every subclass share; it starts as a
 * two-element array of nulls.
 */
package unnamed;

public class ValueHolder {
	
	public static void setValues(String[] values) {
		ValueHolder.values = values;
	}
	

	public static String[] getValues() {
		return values;
	}

	private static String[] values;
	
	static {
		if (getValues() == null)
			setValues(new String[2]); 
	}
}
