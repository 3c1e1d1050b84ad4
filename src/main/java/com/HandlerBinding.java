/*
 * Fixed pairing of an ObjectWriter with a Class value; both are final and set only in the
 * constructor.
 */
package com;

class HandlerBinding {
  final ObjectWriter handler;
  
  final Class<?> handlerType;
  
  public HandlerBinding(ObjectWriter handler, Class<?> handlerType) {
    this.handler = handler;
    this.handlerType = handlerType;
  }
}
