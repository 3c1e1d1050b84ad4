/*
 * Callback pair for being started and stopped, with no arguments or results.
 */
package com;

public interface LifecycleListener {

   void start();

   void stop();
}
