package com;

import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

/**
 * Keeps a JSlider's value in step with a stored Integer preference, using the slider's minimum
 * when none is stored.
 */
public class SliderBinding extends ComponentBinding3<JSlider, Integer>
{
   public SliderBinding(final ComponentBinding2 Binding)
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


   private ChangeListener changeListener;

   @Override
   protected void attachListener(final JSlider component)
   {
      // Kept in a field so detachListener can remove the same listener instance.
      changeListener = new ChangeBridge(this);
      component.addChangeListener(changeListener);
   }


   @Override
   protected void detachListener(final JSlider component)
   {
      component.removeChangeListener(changeListener);

      changeListener = null;
   }


   @Override
   protected void pushToComponent(final JSlider component)
   {
      // Unboxes the loaded value; JSlider clamps values outside its minimum and maximum.
      component.setValue(loadValue());
   }


   @Override
   protected void pullFromComponent(final JSlider component)
   {
      // Stores the slider's value through PreferenceStore.put under the binding's group and key.
      PreferenceStore.put(getGroup(), getKey(), component.getValue());
   }
}
