package com.icons;

import java.io.File;

/** Accepts what both filters accept (AND), or what either accepts (OR). */
public class CombineRule extends FileFilterBase {

	private final CombineOp op;
	private final FileFilterBase first;
	private final FileFilterBase second;

	public CombineRule(CombineOp op, FileFilterBase first, FileFilterBase second) {
		this.op = op;
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean accept(File file) {
		return op == CombineOp.AND ? first.accept(file) && second.accept(file) : first.accept(file) || second.accept(file);
	}
}
