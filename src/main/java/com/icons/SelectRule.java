package com.icons;

import java.io.File;

/** Accepts files only, no folders. */
public class SelectRule extends FileFilterBase {

	@Override
	public boolean accept(File file) {
		return file.isFile();
	}
}
