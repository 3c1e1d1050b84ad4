/*
 * Package-private checked exception that keeps its message in detailText, which stays null after
 * the no-argument constructor.
 */
package com;

class DetailException extends AppException {
	private static final long serialVersionUID = -1L;

	String detailText;

	public DetailException() {
		super();
	}

	public DetailException(String detail) {
		super(detail);
		detailText = detail;
	}

	public String getDetailText() {
		return detailText;
	}
}
