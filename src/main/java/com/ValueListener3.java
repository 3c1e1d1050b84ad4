/*
 * A callback that receives a changed value's name and a persist flag.
 */
package com;

public interface ValueListener3 {

	void valueChanged(String name, boolean persist);
}
