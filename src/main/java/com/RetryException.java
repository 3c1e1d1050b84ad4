/*
 * Checked exception carrying the ring buffer it belongs to and a timeout value.
 */
package com;

class RetryException extends Exception
{
    final RingBuffer owner;
    private static final long serialVersionUID = -1L;
    long timeout;
    
    RetryException(final RingBuffer owner, final long timeout) {
        this.owner = owner;
        this.timeout = timeout;
    }
}
