/*
 * Keeps a JTabbedPane's selected tab in step with a stored Integer preference, listening for tab
 * changes.
 */
package com;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class TabbedPaneBinding extends ComponentBinding3<JTabbedPane, Integer>
{
   public TabbedPaneBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }


   private ChangeListener changeListener;

   @Override
   protected void attachListener(final JTabbedPane component)
   {
      changeListener = new StateChangeForwarder(this);
      component.addChangeListener(changeListener);
   }


   @Override
   protected void detachListener(final JTabbedPane Component)
   {
      Component.removeChangeListener(changeListener);

      changeListener = null;
   }


   @Override
   protected void pushToComponent(final JTabbedPane component)
   {
      final Integer i = loadValue();

      // Indexes that are negative or not below the tab count are ignored, so a stored 4 with three
      // tabs leaves the selection alone.
      if (i != null && i >= 0 && component.getTabCount() > i)
         if (i != component.getSelectedIndex())
            component.setSelectedIndex(i);
   }


   @Override
   protected void pullFromComponent(final JTabbedPane component)
   {
      // Stores -1 when the pane has no selected tab.
      storeValue(component.getSelectedIndex());
   }


}
