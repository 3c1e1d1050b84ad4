/*
 * Node handler that selects the element at a fixed index, delegating every lookup and test to the
 * comparison context with that index.
 */
package com;

class FieldIndexer implements NodeHandler {
	private final int index;

	public FieldIndexer(final int index) {
		this.index = index;
	}

	@Override
	public Object apply(final Comparison ctx, final Object root, final Object value) {
		return ctx.get(value, this.index);
	}

	public boolean testAt(final Comparison ctx, final Object root, final Object value) {
		return ctx.testAt(ctx, root, this.index, value);
	}

	public boolean testIndex(final Comparison ctx, final Object root) {
		return ctx.testIndex(ctx, root, this.index);
	}

	@Override
	public void handle(final Comparison ctx, final DeserializerContext context, final ChainLink link) {
		final JsonLexer entry = context.source;
		// The link gets the current value only when the lexer reports this index and the link is
		// active; otherwise it is left unchanged.
		if (entry.hasIndex(this.index)) {
			if (link.active) {
				link.value = context.value();
			}
		}
	}
}
