/*
 * Describes an action tied to a KeyBinding, with a filter predicate, an enabled condition, a
 * mnemonic and display flags, all set through chainable setters. handleKey routes a key event by
 * searching a TreeNode2 of actions from one node up through its ancestors. forEachItem walks the
 * same tree in the other direction, from the root down to a node, passing each group's items to a
 * Callback. populateMenu uses this walk to fill a JPopupMenu through a PopupMenuSink, and
 * createMenuItem turns one action into a Swing JMenuItem.
 */
package com;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuAction2 {
   private final KeyBinding shortcut;
   private final Predicate<KeyEvent> filter;
   private Supplier<Boolean> enabledCondition;
   private Integer mnemonic;
   private boolean checkable;
   private boolean separatorAfter;

   /**
    * Defaults: always enabled, no mnemonic, not checkable, no separator.
    */
   public MenuAction2(@NotNull KeyBinding shortcut, @NotNull Predicate<KeyEvent> filter) {
      this.enabledCondition = () -> true;
      this.mnemonic = null;
      this.checkable = false;
      this.separatorAfter = false;
      this.shortcut = shortcut;
      this.filter = filter;
   }

   public MenuAction2(@NotNull KeyBinding shortcut) {
      this(shortcut, (event) -> {
            return true;
         });
   }

   @NotNull
   public KeyBinding getShortcut() {
      return this.shortcut;
   }

   @Nullable
   public Integer getMnemonic() {
      return this.mnemonic;
   }

   /**
    * Compares every key stroke of the shortcut with the stroke built from the event and returns
    * true at the first equal one. When ActionTarget.tokens() returns null, only the first stroke's
    * result is returned.
    */
   public boolean matches(KeyEvent e) {
      String check = ActionTarget.tokens();
      Iterator strokes = this.shortcut.getKeyStrokes().iterator();

      while(strokes.hasNext()) {
         KeyStroke ks = (KeyStroke)strokes.next();
         boolean equal = ks.equals(KeyStroke.getKeyStrokeForEvent(e));
         if (check == null) {
            return equal;
         }

         if (equal) {
            return true;
         }

         if (check == null) {
            break;
         }
      }

      return false;
   }

   public boolean isEnabled(@Nullable KeyEvent event) {
      return this.enabledCondition.get();
   }

   public boolean accepts(@Nullable KeyEvent event) {
      return this.filter.test(event);
   }

   /**
    * Only the first child whose shortcut matches decides the result: it is true when that action
    * is enabled and its filter accepts the event. With no match the search moves on to the parent,
    * and false is returned once the root has been searched.
    */
   public static boolean handleKey(@NotNull TreeNode2 node, @NotNull KeyEvent e) {
      String check = ActionTarget.tokens();

      Iterator children = node.getChildren().iterator();

      while(children.hasNext()) {
         MenuAction2 item = (MenuAction2)children.next();
         boolean matched = item.matches(e);
         if (check == null) {
            return matched;
         }

         if (matched) {
            return item.isEnabled(e) && item.accepts(e);
         }

         if (check == null) {
            break;
         }
      }

      if (node.getParent() != null) {
         return handleKey(node.getParent(), e);
      } else {
         return false;
      }
   }

   @NotNull
   public String getLabel() {
      return this.shortcut.getName();
   }

   public MenuAction2 setMnemonic(Integer mnemonic) {
      this.mnemonic = mnemonic;
      return this;
   }

   public MenuAction2 setEnabledCondition(@NotNull Supplier<Boolean> enabledCondition) {
      this.enabledCondition = enabledCondition;
      return this;
   }

   public MenuAction2 setCheckable(boolean checkable) {
      this.checkable = checkable;
      return this;
   }

   @NotNull
   private JMenuItem createMenuItem() {
      JMenuItem item = new JMenuItem(this.shortcut.getName());
      if (this.mnemonic != null) {
         item.setMnemonic(this.mnemonic);
      }

      // Only the first key stroke is shown as the accelerator.
      if (!this.shortcut.getKeyStrokes().isEmpty()) {
         item.setAccelerator(this.shortcut.getKeyStrokes().get(0));
      }

      // A click runs the filter with a null event and drops its result.
      item.addActionListener((e) -> {
         this.accepts((KeyEvent)null);
      });
      // The enabled state is read once, when the item is built.
      item.setEnabled(this.isEnabled((KeyEvent)null));
      return item;
   }

   public boolean isCheckable() {
      return this.checkable;
   }

   public boolean isSeparatorAfter() {
      return this.separatorAfter;
   }

   public MenuAction2 setSeparatorAfter(boolean separatorAfter) {
      this.separatorAfter = separatorAfter;
      return this;
   }

   @Override
   public String toString() {
      return "'" + this.shortcut.getName() + "'";
   }

   public static void populateMenu(@NotNull JPopupMenu menu, @NotNull TreeNode2 rootNode) {
      forEachItem(rootNode, new PopupMenuSink(menu));
   }

   /**
    * Walks the groups from the root to rootNode. onDone is called before a group's first emitted
    * item when an earlier group emitted something, and also before every checkable item. Example:
    * the root holds A and B, and its child holds C. The calls are then onResult(A), onResult(B),
    * onDone, onResult(C).
    */
   public static void forEachItem(@NotNull TreeNode2 rootNode, @NotNull Callback cb) {
      String check = ActionTarget.tokens();
      // true while the current group has not emitted any item yet
      boolean first = true;
      Iterator parents = getPathFromRoot(rootNode).iterator();
      boolean more = parents.hasNext();

      outer:
      while(more) {
         TreeNode2 parent = (TreeNode2)parents.next();
         boolean withSeparator = !first;
         first = true;
         Iterator children = parent.getChildren().iterator();

         while(children.hasNext()) {
            MenuAction2 item = (MenuAction2)children.next();
            // Items flagged separatorAfter are skipped and never reach onResult.
            more = item.isSeparatorAfter();
            if (check == null) {
               continue outer;
            }

            if (more) {
               continue;
            }

            if (withSeparator || item.isCheckable()) {
               cb.onDone();
               withSeparator = false;
            }

            cb.onResult(item);
            first = false;
         }

         if (check == null) {
            return;
         }

         more = parents.hasNext();
      }

   }

   @NotNull
   private static List<TreeNode2> getPathFromRoot(@NotNull TreeNode2 node) {
      List<TreeNode2> result = new ArrayList<>();
      String check = ActionTarget.tokens();

      for(TreeNode2 current = node; current != null; current = current.getParent()) {
         if (check == null) {
            return result;
         }

         // Inserting at index 0 puts the root first: for C under B under A the list is [A, B, C].
         result.add(0, current);
         if (check == null) {
            break;
         }
      }

      return result;
   }

   static JMenuItem toMenuItem(MenuAction2 action) {
      return action.createMenuItem();
   }
}
