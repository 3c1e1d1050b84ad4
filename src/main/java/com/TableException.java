/*
 * Unchecked exception whose class also holds a static, shared string array that setStrings can
 * replace.
 */
package com;

public class TableException extends RuntimeException {
    private static String[] strings;
    public static String[] getStrings() {
    	return strings;
    }
    public static void setStrings(String[] newstrings) {
    	strings = newstrings;
    }

    static {
    	// Class loading fills strings with four null slots when nothing has set it.
    	if (getStrings() == null) setStrings(new String[4]);
    }

    public TableException() {

    }

    public TableException(String s) {
    	super(s);
    }

    public TableException(String s, Throwable throwable) {
    	super(s, throwable);
    }
}
