/*
 * Wraps any cause as an unchecked IllegalArgumentException.
 */
package com;

public class WrappedArgumentException extends IllegalArgumentException {
  public WrappedArgumentException(Throwable cause) {
        super(cause);
    }
}
