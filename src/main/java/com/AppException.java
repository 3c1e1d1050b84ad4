/*
 * Base checked exception that CodedException2, DetailException and TextException extend;
 * constructors pass message and cause to Exception.
 */
package com;

public class AppException extends Exception {
	private static final long serialVersionUID = -1L;

	public AppException() {
		super();
	}

	public AppException(String message) {
		super(message);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
