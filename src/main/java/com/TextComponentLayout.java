/*
 * Places side components beside the text area inside the border of a text component, each
 * registered under one of two accepted constraint keys. A BiMap stores them so that layout can
 * find a component from its key. The band on each side is the parent's insets minus the text UI's
 * own insets, mirrored for right-to-left orientation. Both the preferred size and the layout are
 * computed from that band. The constraint keys are built once by the static initializer at the
 * end.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.plaf.TextUI;
import javax.swing.text.JTextComponent;

public class TextComponentLayout
   extends LayoutCacheBase
{
   private static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

   /**
    * Maps each side component to its constraint key; layout looks components up by key through
    * getByValue.
    */
   private BiMap<Component, String> sideComponents = new BiMap<Component, String>();

   private JTextComponent textComponent;

   public TextComponentLayout(JTextComponent textComponent)
   {
      this.textComponent = textComponent;
   }

   @Override
   public void attachComponent(Component comp, Object constraints)
   {
      // A constraint that is not a String fails this cast with ClassCastException; null or any
      // other key is rejected with keys[4] as the message.
      String side = (String) constraints;
      if (side == null ||
          !(side.equals(keys[3]) ||
            side.equals(keys[0])))
      {
         throw new IllegalArgumentException(keys[4]);
      }
      sideComponents.put(comp, side);
   }

   @Override
   public void detachComponent(Component comp)
   {
      sideComponents.remove(comp);
   }

   @Override
   public Dimension preferredLayoutSize(Container parent)
   {
      Insets insets = computeInsets(parent);

      Dimension iconDimension =
         sideComponents.containsValue(keys[3]) ?
            sideComponents.getByValue(keys[3]).getPreferredSize() :
            new Dimension();
      Dimension clearDimension =
         sideComponents.containsValue(keys[0]) ?
            sideComponents.getByValue(keys[0]).getPreferredSize() :
            new Dimension();

      // Width is both side bands plus both components' widths; height is the taller component plus
      // the top and bottom bands.
      return new Dimension(insets.left + iconDimension.width + clearDimension.width + insets.right,
                           insets.top + Math.max(iconDimension.height, clearDimension.height) + insets.bottom);
   }

   @Override
   public void layoutContainer(Container parent)
   {
      boolean ltr = parent.getComponentOrientation().isLeftToRight();

      Insets insets = computeInsets(parent);

      if (sideComponents.containsValue(TextComponentLayout.keys[1]))
      {
         Component iconComponent = sideComponents.getByValue(TextComponentLayout.keys[3]);
         int width = iconComponent.getPreferredSize().width;

         // In left-to-right the icon component ends exactly at the left band's inner edge, so
         // insets.left 26 and width 16 give x 10. In right-to-left it starts at the right band's
         // inner edge, and its height fills the space between the top and bottom insets.
         if (ltr)
         {
            iconComponent.setBounds(insets.left - width, insets.top, width,
                                    parent.getHeight() - insets.top - insets.bottom);
         }
         else
         {
            iconComponent.setBounds(parent.getWidth() - insets.right, insets.top, width,
                                    parent.getHeight() - insets.top - insets.bottom);
         }
      }

      if (sideComponents.containsValue(TextComponentLayout.keys[2]))
      {
         Component clearComponent = sideComponents.getByValue(TextComponentLayout.keys[0]);
         int width = clearComponent.getPreferredSize().width;

         // The clear component mirrors the icon: right side in left-to-right, left side in
         // right-to-left.
         if (ltr)
         {
            clearComponent.setBounds(parent.getWidth() - insets.right, insets.top, width,
                                     parent.getHeight() - insets.top - insets.bottom);
         }
         else
         {
            clearComponent.setBounds(insets.left - width, insets.top, width,
                                     parent.getHeight() - insets.top - insets.bottom);
         }
      }
   }

   private Insets computeInsets(Container parent)
   {
      Insets compInsets = parent.getInsets();
      Insets textInsets = textInsets();

      boolean ltr = parent.getComponentOrientation().isLeftToRight();

      // Subtracting the text insets leaves only the border outside the text: parent left 30 minus
      // text left 4 gives 26. In right-to-left the text's right inset is taken from the left side
      // and the reverse.
      return new Insets(compInsets.top - textInsets.top,
                        compInsets.left - (ltr ? textInsets.left : textInsets.right),
                        compInsets.bottom - textInsets.bottom,
                        compInsets.right - (ltr ? textInsets.right : textInsets.left)
      );
   }

   private Insets textInsets()
   {
      TextUI textUI = textComponent.getUI();

      // Only these two UI types report text insets; any other UI yields the shared zero insets.
      if (textUI instanceof BorderedUi)
      {
         return ((BorderedUi) textUI).getTextInsets();
      }
      if (textUI instanceof FocusAwareField)
      {
         return ((FocusAwareField) textUI).getTextInsets();
      }
      return EMPTY_INSETS;
   }

   private static final String[] keys;

   // decodes the constraint keys from two encoded chunk sequences
   static
   {
      final String[] ks = new String[5];
      // Every slot starts as an empty string, so no key is null even if the loop does not produce
      // it.
      java.util.Arrays.fill(ks, "");
      {
         int p = -1;
         int ndx = 0;
         String priorSegment = "";
         int n = priorSegment.length();
         char chunkSize = 8;
         int mask = 96;
         boolean secondPart = false;
         // Each pass reads one chunk and XORs every character with the current mask combined with
         // a key picked by its position modulo 7, then interns the result as the next key. The
         // character after a chunk gives the next chunk's length and is skipped by p += 1. When
         // the first sequence ends the loop switches once to the second, with its own mask and
         // starting chunk size, then stops.
         while (true)
         {
            p += 1;
            char[] c = priorSegment.substring(p, Math.min(p + chunkSize, priorSegment.length())).toCharArray();

            for (int z = 0; z < c.length; z++)
            {
               int k;
               switch (z % 7)
               {
                  case 0:
                     k = 30;
                     break;
                  case 1:
                     k = 61;
                     break;
                  case 2:
                     k = 13;
                     break;
                  case 3:
                     k = 67;
                     break;
                  case 4:
                     k = 24;
                     break;
                  case 5:
                     k = 46;
                     break;
                  default:
                     k = 124;
                     break;
               }
               c[z] = (char) (c[z] ^ (mask ^ k));
            }
            ks[ndx++] = new String(c).intern();

            p += chunkSize;
            if (p < n)
            {
               chunkSize = priorSegment.charAt(p);
               continue;
            }
            if (secondPart)
            {
               break;
            }
            priorSegment = "";
            n = priorSegment.length();
            chunkSize = 7;
            p = -1;
            mask = 11;
            secondPart = true;
         }
      }
      keys = ks;
   }
}
