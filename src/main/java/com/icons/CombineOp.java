package com.icons;

/** How a combined filter joins its two filters. */
public enum CombineOp {
	AND, OR
}
