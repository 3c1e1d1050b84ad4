package com;

import support.GuardException;

public class LabelEntry {
	
	private String title;
	private String subtitle;
	private String key;
	private String value;
	
	/**
	 * Creates an uninitialized <code>LabelEntry</code> object
	 */
	public LabelEntry(){
	}
	
	/**
	 * Creates an entry with all of its values
	 * @param title the title
	 * @param subtitle the subtitle
	 * @param key the key
	 * @param value the value
	 */
	@SuppressWarnings("unused")
	public LabelEntry(String title, String subtitle, String key, String value){
		int[] guard = getGuard();
		this.title = title;
		this.subtitle = subtitle;
		this.key = key;
		this.value = value;
		if(guard == null) {
			int n = GuardException.getCount();
			n++;
			GuardException.setCount(n);
		}
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * @param subtitle the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	private static int[] guard;
	
	static {
		if(getGuard() == null) {
			setGuard(new int[0x4]);
		}
	}
	
	public static void setGuard(int[] guard) {
		LabelEntry.guard = guard;
	}

	public static int[] getGuard() {
		return guard;
	}
}
