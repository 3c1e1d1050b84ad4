package com.icons;

import java.io.File;
import java.util.Locale;

import com.Rules;

/** Accepts image files: files whose extension is one of the image formats ({@link Rules#namesInOrder}). */
public class XorRule extends FileFilterBase {

	@Override
	public boolean accept(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return file.isFile() && dot >= 0 && Rules.namesInOrder.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
	}
}
