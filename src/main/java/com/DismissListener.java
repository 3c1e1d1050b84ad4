/*
 * Steps down a ShimmerOverlay's alpha on each action event and, when it finishes, stops both of
 * its timers and hides it.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissListener implements ActionListener
   {

   final ShimmerOverlay owner;

   DismissListener(final ShimmerOverlay owner)
      {
      this.owner = owner;
      }

   @Override
   public void actionPerformed(ActionEvent e)
      {
      String token = StripPanel.getToken();
      // A positive alpha drops by 8, and the method returns early only when StripPanel.getToken()
      // is null; otherwise the overlay is reset and hidden on this same event.
      if (ShimmerOverlay.readAlpha(owner) > 0)
         {
         ShimmerOverlay.subtractAlpha(owner, 8);
         if (token == null)
            return;
         }
      ShimmerOverlay.writeAlpha(owner, 0);
      ShimmerOverlay.readPrimaryTimer(owner).stop();
      ShimmerOverlay.invokeStopSecondaryTimer(owner);
      owner.setVisible(false);
      }
   }
