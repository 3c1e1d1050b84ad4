package unnamed;

import guard.GuardException;

public class Item5 {
	public static int defaultLimit = 300;
	public static int maxCount;
	public static int minCount;
	int width;
	String name;
	int height;
	int priority;
	String prefix;
	String unit;
	int size;
	boolean enabled = false;
	private static GuardException[] errors;
	static {setErrors((GuardException[])null);maxCount = 200;minCount = 100;}
	public int getWidth() {return width;}
	public void setWidth(final int width) {this.width = width;}
	public int getHeight() {return height;}
	public void setHeight(final int height) {this.height = height;}
	public int getPriority() {return priority;}
	public void setPriority(final int priority) {this.priority = priority;}
	public String getName() {return name;}
	public void setName(final String name) {this.name = name;}
	@Override
	public String toString() {return name;}
	public boolean isEnabled() {return enabled;}
	public void setEnabled(final boolean enabled) {this.enabled = enabled;}

	public String getPrefix() {return prefix;}
	public void setPrefix(final String prefix) {this.prefix = prefix;}
	public String getUnit() {return unit;}
	public void setUnit(final String unit) {this.unit = unit;}

	public int getSize() {return size;}
	public void setSize(final int size) {this.size = size;}
	public static void setErrors(final GuardException[] newErrors) {errors = newErrors;}
	public static GuardException[] getErrors() {return errors;}
}
