/*
 * Keeps a JComboBox's selected index in step with a stored Integer preference, using -1 when no
 * value is stored.
 */
package com;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboBoxBinding extends ComponentBinding3<JComboBox, Integer>
{
   public ComboBoxBinding(final ComponentBinding2 Binding)
   {
      super(Binding); // call base ctor
   }


   public Integer getValue()
   {
      Integer value = super.getValue();

      // -1 matches what JComboBox reports when nothing is selected.
      if (value == null)
         value = -1;

      return value;
   }


   private ActionListener actionListener;

   @Override
   protected void attachListener(final JComboBox component)
   {
      actionListener = new ComboActionListener(this);
      component.addActionListener(actionListener);
   }


   @Override
   protected void detachListener(final JComboBox component)
   {
      component.removeActionListener(actionListener);

      actionListener = null;
   }


   @Override
   protected void pushToComponent(final JComboBox component)
   {
      final Integer n = loadValue();

      // Out-of-range indexes are ignored: a stored 5 with three items, or -1, leaves the current
      // selection as it is.
      if (n != null && n >= 0 && component.getModel().getSize() > n)
         if (component.getSelectedIndex() != n)
            component.setSelectedIndex(n);
   }


   @Override
   protected void pullFromComponent(final JComboBox component)
   {
      // Stores -1 when the combo box has no selection.
      storeValue(component.getSelectedIndex());
   }
}
