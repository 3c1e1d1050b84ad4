package com.icons;

import java.io.File;

/** Accepts every file and folder. */
public class IdentityRule extends FileFilterBase {

	@Override
	public boolean accept(File file) {
		return true;
	}
}
