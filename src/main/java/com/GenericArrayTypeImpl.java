/*
 * Hand-built GenericArrayType that wraps a component Type. Equality and hash code depend only on
 * that component, so it equals any GenericArrayType whose component is equal. toString prints the
 * component, using the class name for plain classes, and then a fixed suffix.
 */
package com;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class GenericArrayTypeImpl implements GenericArrayType {

	private final Type componentType;

	/**
	 * Decoded once in the static block and appended to every toString result.
	 */
	private static final String suffix;

	static {
		suffix = unscramble("".toCharArray());
	}

	// Reverses the per-character XOR scrambling of the stored string.
	private static String unscramble(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 1;
				break;
			case 1:
				mask = 50;
				break;
			case 2:
				mask = 110;
				break;
			case 3:
				mask = 92;
				break;
			case 4:
				mask = 51;
				break;
			case 5:
				mask = 22;
				break;
			default:
				mask = 84;
				break;
			}
			chars[i] = (char) (chars[i] ^ (23 ^ mask));
		}
		return new String(chars).intern();
	}

	public GenericArrayTypeImpl(Type componentType) {
		// Null is rejected only when assertions are enabled; otherwise a null component would make
		// equals and hashCode throw NullPointerException.
		assert componentType != null;
		this.componentType = componentType;
	}

	@Override
	public Type getGenericComponentType() {
		return componentType;
	}

	@Override
	public String toString() {

		int[] es = TypeCache.getFlags();

		Type type = getGenericComponentType();

		StringBuilder sb = new StringBuilder();

		if (type instanceof Class<?>) {
			// Class.getName gives binary names such as java.lang.String or [I, without the "class
			// " prefix that Class.toString adds.
			sb.append(((Class<?>) type).getName());
			if (es != null)
				sb.append(type.toString());
		} else {

			sb.append(type.toString());
		}
		sb.append(suffix);

		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GenericArrayType) {
			GenericArrayType that = (GenericArrayType) obj;

			// Only this object's component equals method is used, so symmetry depends on the other
			// implementation comparing components the same way.
			return componentType.equals(that.getGenericComponentType());

		}
		return false;
	}

	@Override
	public int hashCode() {
		return componentType.hashCode();
	}
}
