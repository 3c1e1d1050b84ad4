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
      if (ShimmerOverlay.getAlpha(owner) > 0)
         {
         ShimmerOverlay.subtractAlpha(owner, 8);
         if (token == null)
            return;
         }
      ShimmerOverlay.setAlpha(owner, 0);
      ShimmerOverlay.getPrimaryTimer(owner).stop();
      ShimmerOverlay.stopSecondaryTimerOf(owner);
      owner.setVisible(false);
      }
   }
