/*
 * Binds a JPasswordField to a stored String, passing values through StringCipher on the way in and
 * out. Attaching and detaching also adjust GuardException's count and TextComponentBinding's
 * shared flag.
 */
package com;

import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;

import javax.swing.JPasswordField;

import support.GuardException;

public class PasswordFieldBinding extends ComponentBinding3<JPasswordField, String>
{
   public PasswordFieldBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }


   public String getValue()
   {
      String value = super.getValue();

      if (value == null)
         value = ""; // empty string

      return value;
   }


   private ActionListener actionListener;

   private FocusAdapter focusListener;

   @Override
   protected void attachListener(final JPasswordField component)
   {
      actionListener = new PasswordActionListener(this);
      component.addActionListener(actionListener);

      focusListener = new PasswordFocusListener(this);

      // computeMask returns 0 exactly when TextComponentBinding's flag is nonzero, and only then
      // is the GuardException count raised.
      final int f = TextComponentBinding.computeMask();

      component.addFocusListener(focusListener);

      if (f == 0)
         GuardException.setCount(GuardException.getCount() + 1);
   }


   @Override
   protected void detachListener(final JPasswordField component)
   {
      // Reads the flag before the listeners are removed; it is written back as f+1 only if the
      // GuardException count is nonzero.
      final int f = TextComponentBinding.getFlag();

      component.removeActionListener(actionListener);

      actionListener = null;

      component.removeFocusListener(focusListener);

      focusListener = null;

      if (GuardException.getCount() != 0)
         TextComponentBinding.setFlag(f+1);
   }


   @Override
   protected void pushToComponent(final JPasswordField component)
   {
      // The stored text is decoded before display, so the field shows the plain value.
      component.setText(StringCipher.decodeDefault(loadValue()));
   }


   @Override
   protected void pullFromComponent(final JPasswordField component)
   {
      // Converts the char array from getPassword into a String and encodes it before storing.
      storeValue(StringCipher.encodeDefault(new String(component.getPassword())));
   }
}
