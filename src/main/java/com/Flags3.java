/*
 * Holds a single global, mutable switch that starts out enabled.
 */
package com;

public final class Flags3
{
	public static boolean enabled = true;
	
}
