/*
 * Keeps an AbstractButton's selected state in step with a stored Boolean preference through the
 * base binding's push and pull methods.
 */
package com;

import java.awt.event.ItemListener;

import javax.swing.AbstractButton;

public class CheckBoxBinding extends ComponentBinding3<AbstractButton, Boolean>
{
   public CheckBoxBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }


   public Boolean getValue()
   {
      Boolean value = super.getValue();

      // An unset preference reads as unchecked.
      if (value == null)
         value = false;

      return value;
   }


   private ItemListener itemListener;

   @Override
   protected void attachListener(final AbstractButton component)
   {
      // Kept in a field so detachListener can remove the same listener instance.
      itemListener = new ItemStateForwarder2(this);
      component.addItemListener(itemListener);
   }


   @Override
   public void detachListener(final AbstractButton component)
   {
      component.removeItemListener(itemListener);

      itemListener = null;
   }


   @Override
   public void pushToComponent(final AbstractButton component)
   {
      final boolean checked = loadValue();

      // Calls setSelected only when the state differs, so an unchanged value leaves the button
      // alone.
      if (component.isSelected() != checked)
         component.setSelected(checked);
   }


   @Override
   public void pullFromComponent(final AbstractButton component)
   {
      storeValue(component.isSelected());
   }
}
