package com;

/** A failed SFTP request, with the status code that the server answered (or the client's own, such as -1). */
public class CodedException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int code;

	public CodedException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
