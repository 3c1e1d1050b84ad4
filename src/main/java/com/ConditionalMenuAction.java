/*
 * An action that is always enabled for key events, but from a menu, where no event is given, only
 * while the owner has a selection.
 */
package com;

import java.awt.event.KeyEvent;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

class ConditionalMenuAction extends MenuAction2 {
   final ActionTarget owner;

   ConditionalMenuAction(ActionTarget owner, KeyBinding kb, Predicate filter) {
      super(kb, filter);
      this.owner = owner;
   }

   @Override
   public boolean isEnabled(@Nullable KeyEvent event) {
      return event != null || ActionTarget.getSelection(this.owner) != null;
   }
}
