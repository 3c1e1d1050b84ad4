package com;

import java.lang.reflect.Type;

/**
 * A node of a path. Its string form is built from the root ({@code $}), index
 * segments ({@code [i]}) and key segments ({@code .key}).
 */
public class PathNode {
	public Object value;

	/**
	 * The parent path node.
	 */
	public final PathNode parent;
	public final Object key;
	public final int depth;
	public Type type;

	private transient String cachedString;

	public PathNode(final PathNode parent, final Object value, final Object key) {
		this.parent = parent;
		this.value = value;
		this.key = key;
		this.depth = parent == null ? 0 : parent.depth + 1;
	}

	@Override
	public String toString() {
		final int[] probe = DeserializerContext.probe();
		if (this.cachedString == null) {
			if (this.parent == null) {
				this.cachedString = "$";
				if (probe == null) {
					return this.cachedString;
				}
			}
			if (this.key instanceof Integer) {
				this.cachedString = this.parent.toString() + '[' + this.key + ']';
				if (probe == null) {
					return this.cachedString;
				}
			}
			this.cachedString = this.parent.toString() + '.' + this.key;
		}
		return this.cachedString;
	}
}
