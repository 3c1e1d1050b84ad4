/*
 * Checks once, when the class loads, whether a named class can be loaded, and afterwards runs
 * callbacks only if it could. Each of the three methods returns null without invoking its argument
 * when that class is missing.
 */
package com;

import java.util.concurrent.Callable;

public class OptionalInvoker {

	private static boolean available;

	// Decodes the XOR-encoded class name and checks whether that class can be loaded.
	static {
		char[] tok = "".toCharArray();
		for (int i = 0, len = tok.length; i < len; ++i) {
			int mod = i % 7;
			tok[i] = (char) (tok[i] ^ (46 ^ (mod == 0 ? 99 : mod == 1 ? 14 : mod == 2 ? 51 : mod == 3 ? 25 : mod == 4 ? 116 : mod == 5 ? 117 : 65)));
		}
		String className = new String(tok).intern();
		available = false;
		try {
			Class.forName(className);
			available = true;
		} catch (Throwable ex) {
			available = false;
		}
	}

	public static <T> T callIfAvailable(Callable<T> runnable) {
		if (available) {
			try {
				return runnable.call();
			} catch (Exception e) {
				// Checked exceptions from the callable are wrapped in an unchecked one, so callers
				// need not declare them.
				throw new RuntimeException(e);
			}
		}
		return null;
	}

		public static <ARG, T> T applyIfAvailable(Mapper2<ARG, T> kf, ARG arg) {
		if (available) {
			return kf.apply(arg);
		}
		return null;
		}

	public static <T, U, R> R biApplyIfAvailable(TypeConverter<T, U, R> c, T t, U u) {
		if (available) {
			return c.convert(t, u);
		}
		return null;
	}

}
