/*
 * Keeps one FrameLayer and one GlassLayer per JRootPane and places Popup2 outlines into them. Each
 * layer is created on first request, sized to the root pane's layered pane and stacked onto it.
 * Entry points that take a Component find its root pane through InputModifiers.findRootPane and
 * then call the matching root-pane version. Glass-layer additions move focus to the popup only
 * when asked, while frame-layer additions first refresh that root's existing layers and always
 * move focus. The static maps and the default style are shared by every caller.
 */
package com;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import guard.GuardException;

public class LayerManager {
   /**
    * Both maps are keyed by root pane and filled only by the getOrCreate methods, so each root
    * pane gets at most one layer of each kind.
    */
   protected static final Map<JRootPane, FrameLayer> frameLayers;
   protected static final Map<JRootPane, GlassLayer> glassLayers;
   protected static Style defaultStyle;
   private static final String[] messages;

   public static void refreshAll() {
      GuardException[] guards = Popup2.getGuards();
      Iterator iterator = frameLayers.values().iterator();

      while(true) {
         if (!iterator.hasNext()) {
            iterator = glassLayers.values().iterator();
            break;
         }

         FrameLayer frameLayer = (FrameLayer)iterator.next();
         frameLayer.refresh();
         if (guards == null) {
            break;
         }
      }

      while(iterator.hasNext()) {
         GlassLayer glassLayer = (GlassLayer)iterator.next();
         glassLayer.refresh();
         if (guards == null) {
            break;
         }
      }

   }

   public static void refreshComponent(JComponent component) {
      JRootPane rootPane = InputModifiers.findRootPane(component);
      refreshRoot(rootPane);
   }

   public static void refreshRoot(JRootPane rootPane) {
      // A root pane with no entry in a map, null included, is skipped; refreshing never creates a
      // layer.
      if (frameLayers.containsKey(rootPane)) {
         FrameLayer frameLayer = frameLayers.get(rootPane);
         frameLayer.refresh();
      }

      if (glassLayers.containsKey(rootPane)) {
         GlassLayer glassLayer = glassLayers.get(rootPane);
         glassLayer.refresh();
      }

   }

   public static Style getDefaultStyle() {
      return defaultStyle;
   }

   public static void setDefaultStyle(Style style) {
      defaultStyle = style;
   }

   public static ThemePanel getStyleSettings() {
      // Fails if setDefaultStyle was given null, since the settings come straight from the default
      // style.
      return defaultStyle.getSettings();
   }

   public static void addToComponent(Component component, Popup2 popup) {
      addToComponentWithFocus(component, popup, true);
   }

   public static void addToComponentWithFocus(Component component, Popup2 popup, boolean focus) {
      JRootPane rootPane = InputModifiers.findRootPane(component);
      // Unlike getGlassLayer, a component outside any root pane is ignored here instead of raising
      // an error.
      if (rootPane != null) {
         addToRootWithFocus(rootPane, popup, focus);
      }

   }

   public static void addToRootWithFocus(JRootPane rootPane, Popup2 popup, boolean focus) {
      GlassLayer glassLayer = getOrCreateGlassLayer(rootPane);
      glassLayer.addOutline(popup);
      if (focus) {
         popup.transferFocus();
      }

   }

   public static void addToComponentWithOptions(Component component, Popup2 popup, boolean firstOption, boolean secondOption) {
      addToComponentWithAllOptions(component, popup, firstOption, secondOption, false);
   }

   public static void addToComponentWithAllOptions(Component component, Popup2 popup, boolean firstOption, boolean secondOption, boolean flag) {
      JRootPane rootPane = InputModifiers.findRootPane(component);
      if (rootPane != null) {
         addToRootWithAllOptions(rootPane, popup, firstOption, secondOption, flag);
      }

   }

   public static void addToRootWithOptions(JRootPane rootPane, Popup2 popup, boolean firstOption, boolean secondOption) {
      addToRootWithAllOptions(rootPane, popup, firstOption, secondOption, false);
   }

   public static void addToRootWithAllOptions(JRootPane rootPane, Popup2 popup, boolean firstOption, boolean secondOption, boolean flag) {
      // Refresh runs before the layer lookup, so on a root pane's first frame popup it finds
      // nothing, and later it refreshes that root's existing layers before the new outline is
      // added.
      refreshRoot(rootPane);
      FrameLayer frameLayer = getOrCreateFrameLayer(rootPane);
      frameLayer.setFlag(flag);
      frameLayer.addOutline(popup, firstOption, secondOption);
      popup.transferFocus();
   }

   public static GlassLayer getGlassLayer(Component component) {
      // A null root pane from findRootPane reaches getOrCreateGlassLayer and throws there.
      return getOrCreateGlassLayer(InputModifiers.findRootPane(component));
   }

   public static GlassLayer getOrCreateGlassLayer(JRootPane rootPane) {
      // The layer is attached before it is stored, so an attach that throws leaves no map entry
      // and the next call tries again.
      if (rootPane == null) {
         throw new RuntimeException(messages[2]);
      } else if (glassLayers.containsKey(rootPane)) {
         return glassLayers.get(rootPane);
      } else {
         JLayeredPane layeredPane = rootPane.getLayeredPane();
         if (layeredPane == null) {
            throw new RuntimeException(messages[1]);
         } else {
            GlassLayer glassLayer = new GlassLayer();
            attachGlassLayer(glassLayer, rootPane, layeredPane);
            glassLayers.put(rootPane, glassLayer);
            return glassLayer;
         }
      }
   }

   public static FrameLayer getOrCreateFrameLayer(JRootPane rootPane) {
      if (rootPane == null) {
         throw new RuntimeException(messages[3]);
      } else if (frameLayers.containsKey(rootPane)) {
         return frameLayers.get(rootPane);
      } else {
         JLayeredPane layeredPane = rootPane.getLayeredPane();
         if (layeredPane == null) {
            throw new RuntimeException(messages[0]);
         } else {
            FrameLayer frameLayer = new FrameLayer();
            // FrameLayer goes through the same attach routine, which accepts any GlassLayer.
            attachGlassLayer(frameLayer, rootPane, layeredPane);
            frameLayers.put(rootPane, frameLayer);
            return frameLayer;
         }
      }
   }

   protected static void attachGlassLayer(GlassLayer layer, JRootPane rootPane, JLayeredPane layeredPane) {
      // The layer starts at the layered pane's current size; PALETTE_LAYER puts it above the
      // DEFAULT_LAYER content but below Swing's modal, popup and drag layers.
      layer.setBounds(0, 0, layeredPane.getWidth(), layeredPane.getHeight());
      layer.setVisible(true);
      layeredPane.add(layer, JLayeredPane.PALETTE_LAYER);
      layeredPane.revalidate();
      layeredPane.addComponentListener(new ResizeAdapter(layer, layeredPane));
      Window window = InputModifiers.windowOf((Component)rootPane);
      // The window-state listener is added only when the root pane sits in a Window; otherwise the
      // layer gets only the resize listener.
      if (window != null) {
         window.addWindowStateListener(new WindowStateHandler(layer, layeredPane));
      }

   }

   static {
      // The messages are decoded from two chunked parts, each with its own key.
      String[] decoded = new String[4];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // position starts at -1 so ++position lands on 0; after a chunk of 73, position becomes 73,
      // the char there gives the next chunk's length, and the next substring starts at 74.
      int chunkLength = 73;
      int position = -1;
      int key = 72;
      boolean lastPart = false;

      while(true) {
         char[] chars = data.substring(++position, Math.min(position + chunkLength, data.length())).toCharArray();

         for (int n = 0; n < chars.length; n++) {
            int mask;
            switch(n % 7) {
            case 0:
               mask = 106;
               break;
            case 1:
               mask = 47;
               break;
            case 2:
               mask = 8;
               break;
            case 3:
               mask = 80;
               break;
            case 4:
               mask = 23;
               break;
            case 5:
               mask = 100;
               break;
            default:
               mask = 3;
            }

            // Each char is XORed with key ^ mask, where mask cycles every 7 positions and key
            // switches from 72 to 56 for the second part.
            chars[n] = (char)(chars[n] ^ (key ^ mask));
         }

         // decoded has room for four entries, so both parts together may yield at most four
         // chunks.
         decoded[count++] = (new String(chars)).intern();
         // When the first part runs out, the loop restarts on the second part with chunk length
         // 40; running out again ends the loop.
         if ((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
         } else if (!lastPart) {
            data = "";
            dataLength = data.length();
            chunkLength = 40;
            position = -1;
            key = 56;
            lastPart = true;
         } else {
            break;
         }
      }

      messages = decoded;
      // The maps and the default style are set here, at the end of class initialization, so they
      // are in place before any public method runs.
      frameLayers = new HashMap<>();
      glassLayers = new HashMap<>();
      defaultStyle = Style.bordered;
   }
}
