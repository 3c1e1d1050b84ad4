package com;

import java.util.Objects;

/** Comparisons that take null. */
public final class BoundsUtil {

	private BoundsUtil() {
	}

	/** Whether both are null or equal. */
	public static boolean isEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** Whether both are null or equal. */
	public static boolean matches(String a, String b) {
		return Objects.equals(a, b);
	}
}
