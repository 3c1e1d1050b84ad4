/*
 * Runs one timer step of a fade-out: each tick lowers the opacity and slides the image down, and
 * the final tick ends the fade and stops the ticker that sent the event.
 */
package com;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

class FadeOutListener implements ActionListener
{

   final Rectangle bounds;
   final AnimatedComponent painter;
   final BufferedImage image;

   private int alpha = 100;

   FadeOutListener(Rectangle rect, AnimatedComponent paintPanel, BufferedImage image)
   {
      this.bounds = rect;
      this.painter = paintPanel;
      this.image = image;
   }

   // Each tick lowers alpha and moves the image down; once faded out, the ticker is finished
   @Override
   public void actionPerformed(ActionEvent evt)
   {
      final int ca = ComponentSnapshot.getCode();

      if (alpha > 0)
      {
         alpha = alpha - 5;
         Point loc = bounds.getLocation();
         // The offset is measured from the unchanged bounds each tick, so it does not add up. For
         // example, alpha 95 gives (100 - 95) / 2 = 2, and alpha 0 gives 50.
         int iMid = (100 - alpha) / 2;

         loc.y += iMid;
         painter.paintFade(image, loc, alpha);
         // When the code is not zero, the step falls through and ends the fade at once.
         if (ca == 0)
         {
            return;
         }
      }
      painter.endFade();
      ((Ticker) evt.getSource()).finish();
   }
}
