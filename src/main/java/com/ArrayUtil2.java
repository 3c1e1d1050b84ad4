package com;

import javax.swing.SwingUtilities;

/** Swing thread helpers; also holds an obfuscator guard array that its callers read as unset. */
public final class ArrayUtil2 {

	private static int[] flags;

	private ArrayUtil2() {
	}

	/** Runs the task on the event dispatch thread: now when called there, else later. */
	public static void execute(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}

	public static int[] getFlags() {
		return flags;
	}

	public static int[] probe() {
		return flags;
	}
}
