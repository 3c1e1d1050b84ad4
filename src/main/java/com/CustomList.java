/*
 * A list backed by an ItemModel that installs its own renderer, mouse and key listeners and a text
 * editor, and tracks per-item selection in the model. Changes to an item's selection or removal go
 * through the model and then through repaintItem, which repaints just that cell or, in debug mode,
 * schedules a delayed repaint.
 */
package com;

import java.util.List;

import javax.swing.ListCellRenderer;

public class CustomList extends BaseFileList
{
   /**
    * Copied from Flags3.enabled once per instance at construction; later changes to the flag do
    * not reach existing lists.
    */
   protected boolean selectionEnabled = Flags3.enabled; // store as instance variable

   public CustomList()
   {
      this(new ItemModel());
   }

   public CustomList(final ItemModel Model)
   {
      setModel(Model);

      setCellRenderer(new CachedListCellRenderer());

      addMouseListener(new ListMouseListener(this));

      addKeyListener(new ListKeyListener(this));
   }

   public CachedListCellRenderer getCustomRenderer()
   {
      final ListCellRenderer renderer = getCellRenderer();

      // Returns null once another renderer type has been installed.
      return renderer instanceof CachedListCellRenderer ? (CachedListCellRenderer)renderer : null;
   }


   public ItemModel getCustomModel()
   {
      // Throws ClassCastException if setModel was given a model that is not an ItemModel.
      return (ItemModel)getModel();
   }


   @Override
   protected ListDelegate createEditor()
   {
      return new TextListItemEditor();
   }


   public boolean isIndexSelected(final int Index)
   {
      return getCustomModel().isSelected(Index);
   }


   public void deleteItem(final int Index)
   {
      getCustomModel().removeAt(Index);

      repaintItem(Index);
   }


   public void setItemSelected(final int Index, final boolean enabled)
   {
      // Repaints only when the model reports that the selection changed.
      if (getCustomModel().setSelected(Index, enabled))
         repaintItem(Index);
   }


   public List<Object> getItems()
   {
      return getCustomModel().getItemList();
   }


   protected void repaintItem(final int Index)
   {
      final int f = FileList.getState();

      if (DebugFlags.isDebug())
      {
         // In debug mode a RepaintAction runs 40 ms later under timerName; when
         // FileList.getState() is nonzero that delayed repaint is the only one.
         Ticker.schedule(timerName, 40L, new RepaintAction(this, Index));

         if (f != 0)
            return;
      }

      final java.awt.Rectangle bounds = getCellBounds(Index, Index);
      // getCellBounds returns null for an index outside the list, for example after the last item
      // was removed, so nothing is repainted then.
      if (bounds != null)
         repaint(bounds);
   }


   public boolean isSelectionEnabled()
   {
      return selectionEnabled;
   }


   public void setSelectionEnabled(boolean enabled)
   {
      selectionEnabled = enabled;
   }


   /**
    * Built once in the static block by XORing each character with the key combined with one of
    * seven masks chosen by position modulo 7.
    */
   private static final String timerName;

   static
   {
      final char[] chars = "".toCharArray();
      int key = 79;

      for (int p = 0; p < chars.length; p++)
      {
         final int mask;

         switch (p % 7)
         {
            case 0:
               mask = 77;
               break;
            case 1:
               mask = 98;
               break;
            case 2:
               mask = 79;
               break;
            case 3:
               mask = 72;
               break;
            case 4:
               mask = 57;
               break;
            case 5:
               mask = 81;
               break;
            default:
               mask = 37;
               break;
         }

         chars[p] = (char)(chars[p] ^ (key ^ mask));
      }

      timerName = new String(chars).intern();
   }
}
