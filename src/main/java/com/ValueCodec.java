/*
 * Shared stateless NodeHandler: apply evaluates the given value with the Comparison, and handle
 * evaluates the context's next value and stores the result in the chain link.
 */
package com;

class ValueCodec implements NodeHandler {
    public static final ValueCodec INSTANCE = new ValueCodec();

    @Override
    public Integer apply(Comparison comparison, Object context, Object value) {
        return comparison.evaluate(value);
    }

    @Override
    public void handle(Comparison comparison, DeserializerContext context, ChainLink chainLink) {
        chainLink.value = comparison.evaluate(context.next());
    }
}
