/*
 * Wraps one component of a ListPanel and keeps its padding in step with the item's position and
 * the owner's padding and indent flags. layoutChildren reads the owner's settings through
 * ListPanel's static accessors and runs at construction, on orientation changes via
 * ItemLayoutListener2, and whenever ListPanel refreshes its layout. Mouse events go to
 * ItemMouseListener. The selected and focused marks are written only through the static helpers,
 * which ListPanel and the listeners share.
 */
package com;

import java.awt.Component;

/**
 * A component that contains a content component that represents a single Item
 */
public class ListItem extends BasePanel2 {

    private final WeakComponentFlag layoutParams;
    private boolean selected = false;
    private boolean focused = false;

    final ListPanel owner;

    public ListItem( ListPanel owner0 ) {
        owner = owner0;

        layoutChildren();
        addPropertyChangeListener( "componentOrientation", new ItemLayoutListener2( owner ) );

        final ItemMouseListener onMouse = new ItemMouseListener( this, owner );
        addMouseListener( onMouse );
        addMouseMotionListener( onMouse );

        layoutParams = new PopupRevalidateFlag( this, true, owner );
        HoverBinder.bind( this, layoutParams );
    }

    public void layoutChildren() {
        // Example: owner padding 2 on each side, three items, both indent flags set,
        // left-to-right. The middle item (index 1) gets top 3, left 9, bottom 3 and right 2. The
        // first item gets top 2, and the last gets bottom 2, since "last" is measured against the
        // size of the owner's item map.
        final int index = getIndex();
        // Items get 1 extra between neighbours and 7 on the indented side
        setPadding( ListPanel.readPadding( owner ).top +
                                        (index == 0 ? 0 : 1),
                                ListPanel.readPadding( owner ).left +
                                        (ListPanel.readIndentLeading( owner ) &&
                                         ListPanel
                                                 .readIndentTrailing( owner ) &&
                                         getComponentOrientation()
                                                 .isLeftToRight() ? 7 : 0),
                                ListPanel.readPadding( owner ).bottom +
                                        (index == ListPanel.readItems( owner )
                                                .size() - 1 ? 0 : 1),
                                ListPanel.readPadding( owner ).right +
                                        (ListPanel.readIndentLeading( owner ) &&
                                         ListPanel
                                                 .readIndentTrailing( owner ) &&
                                         !getComponentOrientation()
                                                 .isLeftToRight() ? 7 : 0));
    }

    /**
     * Gets whether the item is marked as focused
     */
    public boolean isFocused() {
        return focused;
    }

    /**
     * Gets whether the item is marked as selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Extracts primary content component of a Panel
     */
    public Component getContent() {
        // Relies on ListPanel.addItem having added the wrapped component as this item's first
        // child.
        return getComponent( 0 );
    }

    /**
     * Gets index of this List item
     */
    public int getIndex() {
        // Position within the owner's ListLayout grid, which sets the neighbour padding above.
        return owner.getGrid().indexOf( this );
    }

    /**
     * Returns the given state so callers can assign and test it in one expression.
     */
    static boolean writeSelected( ListItem item, boolean state ) {
        item.selected = state;
        return state;
    }

    static boolean readSelected( ListItem item ) {
        return item.selected;
    }

    static boolean writeFocused( ListItem item, boolean state ) {
        item.focused = state;
        return state;
    }
}
