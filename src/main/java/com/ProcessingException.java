/*
 * Checked exception carrying a message and an optional cause, which callers must handle or
 * declare.
 */
package com;

public class ProcessingException extends Exception {
	private static final long serialVersionUID = -1L;
	public ProcessingException(String message) { super(message); }
	public ProcessingException(String message, Throwable cause) { super(message, cause); }
}
