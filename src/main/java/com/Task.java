/*
 * Single-method interface for a unit of work run through execute.
 */
package com;

public interface Task {

	public abstract void execute();
}
