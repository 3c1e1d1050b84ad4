/*
 * Converter that resolves a property of an object, given its current value.
 */
package com;

public interface ValueResolver2 extends Converter2 {

	public Object resolve(Object object, String property, Object current);

}
