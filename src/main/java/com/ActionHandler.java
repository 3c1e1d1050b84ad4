package com;

/**
 * The class of the item panels that hand their items' events on, of which only its obfuscator
 * guard stands yet: its readers take their normal path while the guard is 0.
 */
public class ActionHandler<T> {

	private static int pendingFlag;

	public static int pendingFlag() {
		return pendingFlag;
	}
}
