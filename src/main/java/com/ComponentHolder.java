/*
 * Mutable holder for one AWT Component, which may be null; the String constructor wraps the text
 * in a new BaseLabel, and every constructor goes through setComponent.
 */
package com;

import java.awt.Component;

public class ComponentHolder {
   private Component component;

   public ComponentHolder() {
      this((Component)null);
   }

   public ComponentHolder(String text) {
      this(new BaseLabel(text));
   }

   public ComponentHolder(Component component) {
      this.setComponent(component);
   }

   public Component getComponent() {
      return this.component;
   }

   public void setComponent(Component component) {
      this.component = component;
   }
}
