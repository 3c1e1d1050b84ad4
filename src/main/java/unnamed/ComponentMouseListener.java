/*
 * Turns mouse presses, releases and hovering on one item panel into selection, highlighting and
 * drag-and-drop of its TrackItem. mousePressed records where the drag began and selects the item.
 * While the shared view state is locked, mouseEntered makes this controller and panel the
 * side-panel target. mouseReleased reads that state to reorder the item in place or move it to
 * another panel, an existing window or a new window. The view state and drag window are static and
 * shared by all panels, so mouseReleased resets them when it finishes.
 */
package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

import com.Document2;

class ComponentMouseListener implements MouseListener {

   final Controller controller;
   final TrackItem item;
   final ItemPanel4 component;
   final boolean contextMenuAllowed;
   /**
    * Log prefixes used in mouseReleased when an item moves to another panel or window.
    */
   private static final String[] stringTable;

   static {
      // Decodes the string table; after each part the next char gives the next part's length.
      String[] strings = new String[2];
      java.util.Arrays.fill(strings, "");
      int stringIndex = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u001e';
      int pos = -1;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
               case 0: mask = 110; break;
               case 1: mask = 14; break;
               case 2: mask = 49; break;
               case 3: mask = 36; break;
               case 4: mask = 55; break;
               case 5: mask = 101; break;
               default: mask = 48; break;
            }
            chars[i] = (char) (chars[i] ^ (10 ^ mask));
         }
         strings[stringIndex++] = new String(chars).intern();
         if ((pos += partLength) < packedLength) {
            partLength = packed.charAt(pos);
            continue;
         }
         break;
      }
      stringTable = strings;
   }

   ComponentMouseListener(ItemPanel4 panel, Controller controller, TrackItem item, boolean contextMenuAllowed) {
      this.component = panel;
      this.controller = controller;
      this.item = item;
      this.contextMenuAllowed = contextMenuAllowed;
   }

   @Override
   public void mouseReleased(MouseEvent e) {
      // A non-null marker stops the sibling scan at the first sibling. The drop then counts only
      // when this panel is that first sibling, and index stays 0.
      String cl = Controller.getMarker();

      component.lastPoint = e.getLocationOnScreen();
      if(e.getButton() == MouseEvent.BUTTON1) {
      }

      component.popup.setVisible(false);
      Component[] siblings = component.getParent().getComponents();
      int position = 0;
      int index = 0;
      boolean dropped = false;
      boolean checked = false;
      // Without a marker, index becomes this panel's position among its parent's children. For
      // example, the third child gives index 2, and with flag set and level 0 the item is placed
      // at index 2, level 0.
      for(Component sibling : siblings) {
         boolean isSelf = sibling.equals(component);
         if(cl != null) {
            dropped = isSelf;
            checked = true;
            break;
         }

         if(isSelf) {
            index = position;
            break;
         }

         ++position;
      }

      if(!checked) {
         dropped = component.flag;
      }

      if(dropped && component.level > -1) {
         this.controller.placeItem(this.item, index, component.level);
      }

      component.pressed = false;
      component.onHide();
      if(e.getButton() == MouseEvent.BUTTON3 && !this.contextMenuAllowed && this.controller.isMenuEnabled()) {
         new ContextMenu2(this.controller, this.item, component).show((Component)e.getSource(), e.getX(), e.getY());
      }

      component.updateAppearance();
      // The RELEASED event, carrying the raw MouseEvent, goes to the controller only when flag is
      // false. flag is then cleared for the next gesture.
      if(!component.flag) {
         MouseState mouseState = new MouseState(this.item, MouseState.RELEASED);
         mouseState.setMouseEvent(e);
         this.controller.dispatch(mouseState);
      }

      component.flag = false;
      this.controller.setDragging(false);
      ViewState viewState = Controller.getViewState();
      viewState.setLocked(false);
      int mode = viewState.getMode();
      // Returning here leaves the view state's shown flag, mode and drag window as they are; only
      // the lock has been released above.
      if(!this.controller.isDropEnabled()) {
         return;
      }

      // Mode -1 is the value written at the end of this method and means no drop target was
      // chosen.
      if(mode != -1) {
         if(mode == ViewState.MODE_PANEL) {
            if(viewState.isShown()) {
               Controller rightPanel = viewState.getRightPanel();
               if(!rightPanel.isDropEnabled()) {
                  return;
               }

               // Moves the item only when the right panel's position is above 0, inserting it one
               // below: position 3 puts the item at index 2 of the right panel.
               if(rightPanel.getPosition() > 0) {
                  viewState.release();
                  Logger2.log(stringTable[1] + rightPanel.getPosition() + " " + this.controller.getPosition());
                  this.controller.removeItem(this.item, true, false);
                  viewState.getRightPanel().insertItem(this.item, rightPanel.getPosition() - 1);
               }
            }
         } else if(mode == ViewState.MODE_WINDOW) {
            Window parentWindow = viewState.getParentWindow();
            if(parentWindow instanceof MainWindow2) {
               Controller target = ((MainWindow2)parentWindow).getTabPanel();
               Logger2.log(stringTable[0] + target.getPosition() + " " + this.controller.getPosition());
               this.controller.removeItem(this.item, true, false);
               target.insertItem(this.item, target.getItems().size());
            }
         } else if(mode == ViewState.MODE_NEW_WINDOW || mode == ViewState.MODE_OUTSIDE) {
            // The new window is centered on screen and shown before the item is moved into it. Its
            // first item's panel is then passed to a PositionOnShowListener registered on the
            // window.
            MainWindow2 window = AppContext.getInstance().getWindowManager().getFactory().createWindow(false);
            window.setLocationRelativeTo(null);
            window.setVisible(true);
            Controller target = window.getTabPanel();
            this.controller.removeItem(this.item, true, false);
            target.insertItem(this.item, target.getItems().size());
            ItemPanel4 panel = window.getTabPanel().getItems().get(0).getPanel();
            window.addComponentListener(new PositionOnShowListener(this, window, panel));
         }

         // ownerWindow is set in mousePressed. Once a detached window's controller has no items
         // left, that window is saved and closed.
         if(component.isDetached() && this.controller.getItems().size() == 0) {
            MainWindow2 ownerWindow = (MainWindow2)component.ownerWindow;
            ownerWindow.saveAndClose();
         }
      }

      // Resets the shared drag state so the next drag starts with no target mode.
      viewState.setShown(false);
      viewState.setMode(-1);
      Controller.getDragWindow().setVisible(false);
      if(this.item.getView() instanceof Document2) {
         Document2 document = (Document2)this.item.getView();
         document.getEditor().requestFocus();
      }
   }

   @Override
   public void mousePressed(MouseEvent e) {
      if(component.ownerWindow == null) {
         component.ownerWindow = SwingUtilities.getWindowAncestor(component);
      }

      component.mousePoint = e.getLocationOnScreen();
      component.startPoint = component.getMousePosition();
      component.pressed = true;
      component.pendingLevel = e.getButton();
      component.lastChangeTime = System.currentTimeMillis();
      // Only the left button selects the item and puts the controller into selecting mode; every
      // button records the press and highlights.
      if(e.getButton() == MouseEvent.BUTTON1) {
         this.controller.setSelecting(true);
         this.controller.select(this.item);
      }

      component.highlight();
      component.onHide();
      component.flag = false;
   }

   @Override
   public void mouseExited(MouseEvent e) {
      component.scheduleUpdate();
      component.onHide();
   }

   @Override
   public void mouseEntered(MouseEvent e) {
      component.scheduleUpdate();
      component.hovered = true;
      component.onHide();
      component.highlight();
      // While a drag has locked the view state and this controller is not busy, hovering makes
      // this controller and panel the right-side target that mouseReleased uses in MODE_PANEL.
      if(Controller.getViewState().isLocked() && !this.controller.isBusy()) {
         Controller.getViewState().setShown(true);
         Controller.getViewState().setRightPanel(this.controller);
         Controller.getViewState().setRightHandler(component);
      }
   }

   @Override
   public void mouseClicked(MouseEvent e) {}

}
