/*
 * Shows or hides a target component from two conditions on a watched component: keyboard focus and
 * mouse hover. Focus and mouse events update the focused and hovered flags, then call
 * updateVisibility. That method makes the target visible only when each tracked condition matches
 * its wanted value. A null setting means that condition is not tracked and never blocks
 * visibility.
 */
package com;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Класс, регулирующий видимость {@code Component}
 * <p/>
 * в зависимости от наличия или отсутствия фокуса
 * <p/>
 * или нахождения курсора над зоной {@code Component}
 */
public class FocusVisibilityController implements FocusListener, MouseListener {

   /**
    * Метод связывает {@code Component} с типом контроллера
    * <p/>
    * создавая управляющий {@code Component} контроллер и указывая поведение видимости
    */
   public static void attach(Component component, Component target, Boolean focusEnabled, Boolean mouseEnabled) {
      // The controller gets target, not component: events come from component while visibility
      // changes on target.
      FocusVisibilityController controller = new FocusVisibilityController(target, focusEnabled, mouseEnabled);
      // Listeners are added only for non-null settings, matching the null checks in the handlers.
      if (focusEnabled != null) {
         component.addFocusListener(controller);
      }
      if (mouseEnabled != null) {
         component.addMouseListener(controller);

      }
   }

   /**
    * Null ignores focus; TRUE shows the target while focused, FALSE shows it while unfocused.
    */
   private Boolean focusEnabled;
   /**
    * Same three-way meaning as focusEnabled, applied to hover.
    */
   private Boolean mouseEnabled;
   private Component component;

   /**
    * Both start false, and visibility stays as it was until the first handled event.
    */
   private boolean focused = false;
   private boolean hovered = false;

   public FocusVisibilityController(Component component) {
      this(component, null, null);
   }

   public FocusVisibilityController(Component component, Boolean focusEnabled, Boolean mouseEnabled) {
      this.setComponent(component);
      this.setFocusEnabled(focusEnabled);
      this.setMouseEnabled(mouseEnabled);
   }

   public Boolean getFocusEnabled() {
      return this.focusEnabled;
   }

   public void setFocusEnabled(Boolean focusEnabled) {
      this.focusEnabled = focusEnabled;
   }

   public Boolean getMouseEnabled() {
      return this.mouseEnabled;
   }

   public void setMouseEnabled(Boolean mouseEnabled) {
      this.mouseEnabled = mouseEnabled;
   }

   public Component getComponent() {
      return this.component;
   }

   public void setComponent(Component component) {
      this.component = component;
   }

   @Override
   public void focusGained(FocusEvent e) {
      if (this.focusEnabled != null) {
         this.focused = true;
         this.updateVisibility();
      }
   }

   @Override
   public void focusLost(FocusEvent e) {
      if (this.focusEnabled != null) {
         this.focused = false;
         this.updateVisibility();
      }
   }

   @Override
   public void mouseClicked(MouseEvent e) {
   }

   @Override
   public void mousePressed(MouseEvent e) {
   }

   @Override
   public void mouseReleased(MouseEvent e) {

   }

   @Override
   public void mouseEntered(MouseEvent e) {
      if (this.mouseEnabled != null) {
         this.hovered = true;
         this.updateVisibility();
      }
   }

   @Override
   public void mouseExited(MouseEvent e) {
      if (this.mouseEnabled != null) {
         this.hovered = false;
         this.updateVisibility();
      }
   }

   /**
    * Применяет ожидаемое состояние видимости к {@code Component}
    */
   public void updateVisibility() {
      this.component.setVisible(this.shouldBeVisible());
   }

   /**
    * Получение ожидаемого состояния видимости
    */
   public boolean shouldBeVisible() {
      // Comparing Boolean with boolean unboxes, so focusEnabled TRUE with focused false gives
      // false, and a null setting counts as met. With focusEnabled FALSE and mouseEnabled null,
      // the target is visible exactly while unfocused.
      boolean visibleFocus =
              this.focusEnabled == null || (this.focusEnabled == this.focused);
      boolean visibleMouse =
              this.mouseEnabled == null || (this.mouseEnabled == this.hovered);

      return visibleFocus && visibleMouse;
   }
}
