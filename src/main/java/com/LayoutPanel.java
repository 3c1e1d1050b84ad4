package com;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Custom panel with configurable layout
 */
public class LayoutPanel extends BasePanel2 implements SwingConstants {

    private Component content;
    private Map<Component, SizePolicy> constraints;

    private static final String[] strings;

    static {
        final String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        char chunkLength = '\u0007';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = packed.substring( offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                final int mask;
                switch (k % 7) {
                    case 0:
                        mask = 48;
                        break;
                    case 1:
                        mask = 111;
                        break;
                    case 2:
                        mask = 8;
                        break;
                    case 3:
                        mask = 117;
                        break;
                    case 4:
                        mask = 66;
                        break;
                    case 5:
                        mask = 51;
                        break;
                    default:
                        mask = 22;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (114 ^ mask));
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
     * Creates an empty instance with null content
     */
    public LayoutPanel() {
        super( new PaddedLayout() );
        initFields();
    }

    /**
     * Creates a new object with specified component set to its content position
     */
    public LayoutPanel( Component component ) {
        super( new PaddedLayout() );
        initFields();
        setContent( component );
    }

    /**
     * Creates an object with content and a fixed component
     */
    public LayoutPanel( Component content, Component fixed ) {
        super( new PaddedLayout() );
        initFields();
        setContent( content );
        addFixed( fixed );
    }

    /**
     * Creates an object with content and a weighted component
     */
    public LayoutPanel( Component content, Component weighted, int weight,
                        int total ) {
        super( new PaddedLayout() );
        initFields();
        setContent( content );
        addWeighted( weighted, weight, total );
    }

    /**
     * Creates an object with content and a bounded component
     *
     * @param bounds provides the bounding rectangle for the bounded component
     */
    public LayoutPanel( Component content, Component bounded,
                        ValueProvider<Rectangle> bounds ) {
        super( new PaddedLayout() );
        initFields();
        setContent( content );
        addBounded( bounded, bounds );
    }

    private void initFields() {
        content = null;
        constraints = new HashMap<>();
    }

    /**
     * Gets the padding of the layout
     */
    public Insets getPadding() {
        return getBoxLayout().getPadding();
    }

    /**
     * Sets the padding of the layout
     */
    public void setPadding( int padding ) {
        getBoxLayout().setPadding( padding );
    }

    /**
     * Sets the padding of the layout to specific values
     */
    public void setPaddingEach( int top, int left, int bottom, int right ) {
        getBoxLayout().setPadding( top, left, bottom, right );
    }

    /**
     * Sets the padding of the layout to specific values
     */
    public void setPaddingInsets( Insets value ) {
        getBoxLayout().setPadding( value );
    }

    /**
     * Gets the margin of the layout
     */
    public Insets getMargin() {
        return getBoxLayout().getMargin();
    }

    /**
     * Sets the margin of the layout
     */
    public void setGap( int gap ) {
        getBoxLayout().setMargin( gap );
    }

    /**
     * Sets the margin of the layout to specific values
     */
    public void setGapEach( int top, int left, int bottom, int right ) {
        getBoxLayout().setMargin( top, left, bottom, right );
    }

    /**
     * Sets the margin of the layout to specific values
     */
    public void setGapInsets( Insets insets ) {
        getBoxLayout().setMargin( insets );
    }

    public PaddedLayout getBoxLayout() {
        return (PaddedLayout) super.getLayout();
    }

    /**
     * Assigns a new component to the content position of this layout,
     * replacing the previous one
     */
    public void setContent( Component value ) {
        if (content != null) {
            remove( content );
        }
        content = value;
        add( content, strings[2] );
    }

    /**
     * Gets the component occupying the content position
     */
    public Component getContent() {
        return content;
    }

    /**
     * Adds a component with a default size policy
     */
    public void addFixed( Component component ) {
        constraints.put( component, new SizePolicy() );
        add( component, strings[0], 0 );
    }

    /**
     * Adds a component with a size policy built from the two values
     */
    public void addWeighted( Component component, int weight, int total ) {
        constraints.put( component, new SizePolicy( weight, total ) );
        add( component, strings[1], 0 );
    }

    /**
     * Adds a component with a size policy built from the bounds provider
     */
    public void addBounded( Component component,
                            ValueProvider<Rectangle> bounds ) {
        constraints.put( component, new SizePolicy( bounds ) );
        add( component, strings[1], 0 );
    }

    /**
     * Removes the component and its size policy
     */
    public void removeComponent( Component component ) {
        constraints.remove( component );
        remove( component );
    }

    /**
     * Gets the size policy registered for a given component
     *
     * @return size policy, or <tt>null</tt> if none was registered
     */
    public SizePolicy getConstraint( Component component ) {
        return constraints.get( component );
    }
}
