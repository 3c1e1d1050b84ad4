/*
 * Presents the owner's items list as a Swing list model, reading size and elements live on each
 * call without firing change events itself.
 */
package com;

import javax.swing.AbstractListModel;

class ItemListModel extends AbstractListModel
{
   final ItemCollection owner;

   ItemListModel(final ItemCollection Owner)
   {
      owner = Owner;
   }


   public int getSize()
   {
      return owner.items.size();
   }


   public Object getElementAt(int i)
   {
      return owner.items.get(i);
   }
}
