package com;

/**
 * Maps the names of classes, fields and methods that code looks up by name to the names they have in
 * this build; names that have no other name map to themselves.
 */
public final class ClassNameDecoder {

	private ClassNameDecoder() {
	}

	public static String mapClassName(String name) {
		return name;
	}

	public static String mapFieldName(Class<?> type, String name) {
		return name;
	}

	public static String resolveMethodName(String name, Class<?> type, Class<?>[] parameterTypes) {
		return name;
	}
}
