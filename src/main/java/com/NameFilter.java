/*
 * Accepts or rejects names using sorted copies of a deny list and an allow list.
 */
package com;

import java.util.Arrays;

class NameFilter implements StringFilter {

	private String[] allowed;
	private String[] denied;

	public NameFilter(String[] allowedNames, String[] deniedNames) {
		if (allowedNames != null) {
			allowed = new String[allowedNames.length];
			System.arraycopy(allowedNames, 0, allowed, 0, allowedNames.length);
			// Sorting is needed for the binary searches in accepts.
			Arrays.sort(allowed);
		}
		if (deniedNames != null) {
			denied = new String[deniedNames.length];
			System.arraycopy(deniedNames, 0, denied, 0, deniedNames.length);
			Arrays.sort(denied);
		}
	}

	@Override
	public boolean accepts(String name) {
		if (denied != null) {
			// Any deny list, even an empty one, overrides the allow list.
			return Arrays.binarySearch(denied, name) < 0;
		} else {
			// With both lists null, every name is rejected.
			return allowed != null && Arrays.binarySearch(allowed, name) >= 0;
		}
	}

}
