package com;

/** XML names. It stands in no file; it is written from {@code PropertyMapConverter}. */
public final class XmlNames {
	private XmlNames() {
	}

	/** Whether the text can be an element's name: a letter or underscore, then letters, digits, '.', '-' or '_'. */
	public static boolean isValidName(String name) {
		if (name == null || name.isEmpty() || !(Character.isLetter(name.charAt(0)) || name.charAt(0) == '_')
				|| name.regionMatches(true, 0, "xml", 0, 3)) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != '_') {
				return false;
			}
		}
		return true;
	}
}
