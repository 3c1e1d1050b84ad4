/*
 * Contract that evaluates a Comparison over two operands and handles a Comparison using a
 * deserializer context and chain link.
 */
package com;

interface NodeHandler {
   Object apply(Comparison comparison, Object first, Object second);

   void handle(Comparison comparison, DeserializerContext context, ChainLink link);
}
