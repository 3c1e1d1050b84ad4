/*
 * Declares a deprecated operation that combines two byte arrays into a byte array result, steered
 * by two integer arguments.
 */
package com;

@Deprecated
public interface ByteCombiner {
	byte[] mix(byte[] first, byte[] second, int firstArg, int secondArg);
}
