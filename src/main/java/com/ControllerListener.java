/*
 * Forwards Callback4 start and stop to the Controller: start activates it only when its tracker
 * reports exactly one tab, and stop deactivates it unconditionally.
 */
package com;

class ControllerListener
   implements Callback4
{
   final Controller controller;

   ControllerListener(Controller controller)
   {
      this.controller = controller;
   }

   @Override
   public void start()
   {
      if (Controller.getTracker(controller).getTabCount() == 1)
      {
         Controller.activate(controller);
      }
   }

   @Override
   public void stop()
   {
      Controller.deactivate(controller);
   }
}
