/*
 * Interface with no methods; implementing it only adds a type.
 */
package com;

public interface OptionalHook {
}
