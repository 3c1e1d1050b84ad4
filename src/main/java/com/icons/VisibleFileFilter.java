package com.icons;

import java.io.File;

/** Accepts the files and folders that are not hidden. */
public class VisibleFileFilter extends FileFilterBase {

	@Override
	public boolean accept(File file) {
		return !file.isHidden();
	}
}
