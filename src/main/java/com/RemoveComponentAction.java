/*
 * Fades a Toolbar out on each timer event and, once its fade value is no longer positive, removes
 * it from its parent, records the removal in PreferenceStore and stops the toolbar's timer.
 */
package com;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class RemoveComponentAction implements ActionListener
   {
   final Toolbar owner;

   private static final String actionName;
   static {
       // Builds the preference key at class load by XORing each char with 44 ^ mask, the mask
       // cycling through seven values by position.
       char[] ch = "".toCharArray();
       for (int i = 0; i < ch.length; i++) {
           int mask;
           switch (i % 7) {
               case 0: mask = 36; break;
               case 1: mask = 15; break;
               case 2: mask = 63; break;
               case 3: mask = 95; break;
               case 4: mask = 97; break;
               case 5: mask = 109; break;
               default: mask = 111; break;
           }
           ch[i] = (char) (ch[i] ^ (44 ^ mask));
       }
       actionName = new String(ch).intern();
   }

   RemoveComponentAction(final Toolbar owner)
      {
      this.owner = owner;
      }

   @Override
   public void actionPerformed(final ActionEvent e)
      {
      int state = ExecutorOwner.getState();
      // A positive fade is lowered by 10 and repainted; the method returns early only when
      // ExecutorOwner.getState() is non-zero, otherwise removal happens on this same event.
      if (Toolbar.getFade(owner) > 0)
         {
         Toolbar.stepFade(owner, 10);
         owner.repaint();
         if (state != 0)
            return;
         }

      // The toolbar must still have a parent here; a null parent makes the next line throw
      // NullPointerException.
      Container parent = owner.getParent();
      parent.remove(owner);
      // A Swing parent is revalidated so its layout is redone; any other AWT container is only
      // invalidated.
      if (parent instanceof JComponent)
         {
         ((JComponent) parent).revalidate();
         if (state == 0)
            parent.invalidate();
         }
      else
         {
         {
            parent.invalidate();
         }
         }
      parent.repaint();
      // Records false for this toolbar's id under actionName.
      PreferenceStore.put(actionName, Toolbar.getId(owner), false);
      {
         // Stopping the timer ends the events that drive the fade.
         Toolbar.getTimer(owner).stop();
      }
      }

   }
