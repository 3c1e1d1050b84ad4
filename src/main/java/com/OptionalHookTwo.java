/*
 * Second interface with no methods, separate from OptionalHook.
 */
package com;

public interface OptionalHookTwo {
}
