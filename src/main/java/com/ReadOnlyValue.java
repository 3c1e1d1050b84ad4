/*
 * Node handler singleton that only evaluates: apply resolves the context through the comparison,
 * and handle always throws UnsupportedOperationException.
 */
package com;

class ReadOnlyValue implements NodeHandler {
	public static final ReadOnlyValue INSTANCE = new ReadOnlyValue();

	@Override
	public Object apply(final Comparison ctx, final Object source, final Object context) {
		return ctx.resolve(context);
	}

	@Override
	public void handle(final Comparison ctx, final DeserializerContext context, final ChainLink link) {
		throw new UnsupportedOperationException();
	}
}
