package com.icons;

import java.io.File;

/** Accepts folders only. */
public class ResourceAnchor extends FileFilterBase {

	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
