/*
 * Declares a start and stop pair for something that runs.
 */
package com;

public interface Startable
{
   void start();

   void stop();
}
