/*
 * Two-method lifecycle contract: an implementer is told when to start and when to stop.
 */
package com;

public interface Callback4 {

    void start();

    void stop();
    
}
