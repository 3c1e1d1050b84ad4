package com;

/**
 * The terminal panel, of which only its component and its obfuscator guard stand yet: the
 * guard's readers take their normal path while it is set.
 */
public class ActionTarget extends javax.swing.JComponent {

	private static String tokens = "";

	public static String tokens() {
		return tokens;
	}
}
