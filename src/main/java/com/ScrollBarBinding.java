/*
 * Keeps a JScrollBar's value in step with a stored Integer preference, using the bar's minimum
 * when none is stored.
 */
package com;

import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

public class ScrollBarBinding extends ComponentBinding3<JScrollBar, Integer>
{
   public ScrollBarBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }


   public Integer getValue()
   {
      Integer value = super.getValue();

      if (value == null)
         value = getComponent().getMinimum();

      return value;
   }


   private AdjustmentListener adjustmentListener;

   @Override
   protected void attachListener(final JScrollBar component)
   {
      adjustmentListener = new ScrollAdjustmentListener(this);
      component.addAdjustmentListener(adjustmentListener);
   }


   @Override
   protected void detachListener(final JScrollBar component)
   {
      component.removeAdjustmentListener(adjustmentListener);

      adjustmentListener = null;
   }


   @Override
   protected void pushToComponent(final JScrollBar component)
   {
      // Unboxes the loaded value, so it must not be null; JScrollBar clamps values outside its
      // range.
      component.setValue(loadValue());
   }


   @Override
   protected void pullFromComponent(JScrollBar component)
   {
      // Writes through PreferenceStore.put with the same group and key that storeValue uses.
      PreferenceStore.put(getGroup(), getKey(), component.getValue());
   }
}
