package com;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List of content panels containing a single item
 */
public class ListPanel extends BasePanel2 {

    private final List<PositionListener> listeners = new ArrayList<>( 1 );

    private BasePanel2 container;
    private final Map<Component, ListItem> items = new LinkedHashMap<>();

    private Insets padding = new Insets( 2, 2, 2, 2 );
    private boolean indentLeading = false;
    private boolean indentTrailing = true;
    private boolean expandable = true;
    private boolean mirrored = false;

    private static final String[] strings;

    static {
        final String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        char chunkLength = '\u0006';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = packed.substring( offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                final int mask;
                switch (k % 7) {
                    case 0:
                        mask = 31;
                        break;
                    case 1:
                        mask = 52;
                        break;
                    case 2:
                        mask = 13;
                        break;
                    case 3:
                        mask = 101;
                        break;
                    case 4:
                        mask = 3;
                        break;
                    case 5:
                        mask = 61;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (29 ^ mask));
            }
            decoded[count++] = new String( chars ).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt( offset );
            } else {
                break;
            }
        }
        strings = decoded;
    }

    /**
     * Creates an empty panel
     * <p>
     * Use this constructor along with later calls to {@link #addItem} to add
     * a series of Components at once
     */
    public ListPanel() {
        initLayout();
    }

    /**
     * Creates an empty panel
     * <p>
     * Use this constructor along with later calls to {@link #addItem} to add
     * a series of Components at once
     */
    public ListPanel( boolean antialiased ) {
        super( antialiased );
        initLayout();
    }

    /** The panel that holds the items ({@link HeaderViewport}). */
    static BasePanel2 headerOf( ListPanel panel ) {
        return panel.container;
    }

    private void initLayout() {
        setOpaque( true );

        container = new BasePanel2();
        container.setLayout( new ListLayout() );
        add( container, strings[1] );

        final KeyNavigationHandler onNavigation = new KeyNavigationHandler( this );
        EventBinder.bind( this, this, KeyBindings.NAVIGATE, onNavigation );
        EventBinder.bind( this, this, KeyBindings.NAVIGATE_ALTERNATE, onNavigation );

        final ValueListener4 onOrientation = new ValueListener4( this );
        EventBinder.bind( this, this, KeyBindings.ORIENTATION, onOrientation );
        EventBinder.bind( this, this, KeyBindings.ORIENTATION_ALTERNATE, onOrientation );
    }

    @Override
    public void applyComponentOrientation( ComponentOrientation o ) {
        super.applyComponentOrientation( o );
        refreshLayout();
    }

    public ListLayout getGrid() {
        return (ListLayout) container.getLayout();
    }

    /**
     * Gets the expandable flag
     */
    public boolean isExpandable() {
        return expandable;
    }

    /**
     * Sets the expandable flag
     */
    public void setExpandable( boolean state ) {
        expandable = state;
    }

    /**
     * Gets the mirrored flag
     */
    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Sets the mirrored flag
     */
    public void setMirrored( boolean mirrored ) {
        this.mirrored = mirrored;
    }

    /**
     * Adds item with given component assigned to it
     *
     * @param component component of list item
     *
     * @return Added List item, or existing item if already present
     */
    public ListItem addItem( Component component ) {
        if (items.containsKey( component )) {
            return items.get( component );
        }

        final ListItem item = new ListItem( this );
        item.add( component, strings[0] );
        container.add( item, "" );
        items.put( component, item );
        refreshLayout();
        return item;
    }

    /**
     * Removes item at specified index
     *
     * @param index index of item to remove
     */
    public void removeItemAt( int index ) {
        removeItem( getItemAt( index ) );
    }

    /**
     * Removes specified item
     */
    public void removeItem( ListItem item ) {
        for (Component component : items.keySet()) {
            if (items.get( component ) == item) {
                removeComponent( component );
                return;
            }
        }
    }

    /**
     * Removes item with given component assigned to it
     *
     * @param component removed component
     */
    public void removeComponent( Component component ) {
        final ListItem item = items.get( component );
        container.remove( item );
        items.remove( component );
        refreshLayout();
    }

    /**
     * Gets number of items
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gets item located at given index
     *
     * @param i item index
     */
    public ListItem getItemAt( int i ) {
        return (ListItem) getGrid().componentAt( i );
    }

    /**
     * Tries finding item that is focused
     *
     * @return {@link ListItem} object if an element was found to have focus or
     *         <tt>null</tt> otherwise
     */
    public ListItem findSelectedItem() {
        for (Component item : getGrid().components()) {
            if (((ListItem) item).isFocused()) {
                return (ListItem) item;
            }
        }
        return null;
    }

    /**
     * Finds index of current item that has focus
     *
     * @return index of focused item
     */
    public int getSelectedIndex() {
        return getGrid().indexOf( findSelectedItem() );
    }

    /**
     * Transfers focus onward from the item located at given index
     *
     * @param i index of item
     */
    public void focusItem( int i ) {
        getItemAt( i ).transferFocus();
    }

    /**
     * Gets list item padding
     */
    public Insets getPadding() {
        return padding;
    }

    /**
     * Sets list item padding to the same value on all sides
     *
     * @param padding padding value
     */
    public void setUniformPadding( int padding ) {
        setPadding( padding, padding, padding, padding );
    }

    /**
     * Sets list item padding to given values
     */
    public void setPadding( int top, int left, int bottom, int right ) {
        setPaddingInsets( new Insets( top, left, bottom, right ) );
    }

    /**
     * Sets list item padding to given values
     */
    public void setPaddingInsets( Insets value ) {
        padding = value;
        refreshLayout();
    }

    /**
     * Gets the leading indent flag
     */
    public boolean isIndentLeading() {
        return indentLeading;
    }

    /**
     * Sets the leading indent flag
     */
    public void setIndentLeading( boolean value ) {
        indentLeading = value;
        refreshLayout();
    }

    /**
     * Gets the trailing indent flag
     */
    public boolean isIndentTrailing() {
        return indentTrailing;
    }

    /**
     * Sets the trailing indent flag
     */
    public void setIndentTrailing( boolean value ) {
        indentTrailing = value;
        refreshLayout();
    }

    /**
     * Refreshes layout of list item's components
     */
    private void refreshLayout() {
        for (ListItem item : items.values()) {
            item.layoutChildren();
        }
    }

    /**
     * Adds listener for position events
     */
    public void addListener( PositionListener l ) {
        listeners.add( l );
    }

    /**
     * Removes listener for position events
     */
    public void removeListener( PositionListener l ) {
        listeners.remove( l );
    }

    /**
     * Notifies a copy of the registered listeners with the given component and values
     */
    private void notifyListeners( Component component, int lineCount, int index ) {
        for (PositionListener l : CollectionUtils.copyOf( listeners )) {
            l.onPosition( component, lineCount, index );
        }
    }

    static boolean readExpandable( ListPanel panel ) {
        return panel.expandable;
    }

    static boolean readMirrored( ListPanel panel ) {
        return panel.mirrored;
    }

    static BasePanel2 readLayout( ListPanel panel ) {
        return panel.container;
    }

    static void refreshFor( ListPanel panel ) {
        panel.refreshLayout();
    }

    static void notifyListenersFor( ListPanel panel, Component component, int index,
                                    int mask ) {
        panel.notifyListeners( component, index, mask );
    }

    static Insets readPadding( ListPanel panel ) {
        return panel.padding;
    }

    static boolean readIndentLeading( ListPanel panel ) {
        return panel.indentLeading;
    }

    static boolean readIndentTrailing( ListPanel panel ) {
        return panel.indentTrailing;
    }

    static Map readItems( ListPanel panel ) {
        return panel.items;
    }
}
