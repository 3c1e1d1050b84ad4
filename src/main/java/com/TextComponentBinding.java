/*
 * Binds any JTextComponent to a stored String, syncing on focus events and, for a JTextField, on
 * action events. It also holds a static flag shared with the password and window-bounds bindings.
 */
package com;

import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class TextComponentBinding extends ComponentBinding3<JTextComponent, String>
{
   public TextComponentBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }

   public String getValue()
   {
      String value = super.getValue();

      if (value == null)
         value = "";

      return value;
   }

   private ActionListener actionListener;
   private FocusAdapter focusListener;

   @Override
   protected void attachListener(final JTextComponent component)
   {
      focusListener = new TextFocusListener(this);
      component.addFocusListener(focusListener);

      // Only JTextField fires action events, so other text components get just the focus listener.
      if (component instanceof JTextField)
         ((JTextField)component).addActionListener(actionListener = new TextActionListener(this));
   }

   @Override
   protected void pushToComponent(final JTextComponent component)
   {
      component.setText(loadValue());
   }

   @Override
   protected void pullFromComponent(final JTextComponent component)
   {
      storeValue(component.getText());
   }

   @Override
   protected void detachListener(final JTextComponent component)
   {
      component.removeFocusListener(focusListener);

      focusListener = null;

      // Mirrors the type check in attachListener, since actionListener was only set for a
      // JTextField.
      if (component instanceof JTextField)
      {
         ((JTextField)component).removeActionListener(actionListener);

         actionListener = null;
      }
   }


   public static void setFlag(int Flag)
   {
      flag = Flag;
   }


   public static int getFlag()
   {
      return flag;
   }


   /**
    * Maps the flag to 0 when it is nonzero and to 17 when it is 0.
    */
   public static int computeMask()
   {
      final int n = getFlag();

      if (n != 0)
         return 0;
      else
         return 17;
   }


   static
   {
      if (getFlag() != 0)
         setFlag(29);
   }

   /**
    * Static, so one value is shared by every binding; it starts at 0 and changes only through
    * setFlag.
    */
   private static int flag;
}
