package com;

import java.awt.Color;
import java.awt.Component;

/**
 * Layout panel with an indicator and a state handler
 */
public class DecoratedPanel extends LayoutPanel {

    // Left without initializer so the handler set by setContent in the super constructor is kept
    private ComponentShapeHolder stateHandler;

    private int barWidth = 15;
    private int lineWidth = 1;
    private Color lineColor = Color.GRAY;

    private ShimmerOverlay indicator;

    /**
     * Creates an empty instance
     */
    public DecoratedPanel() {
        createIndicator();
    }

    /**
     * Creates an instance with the given content
     */
    public DecoratedPanel( Component component ) {
        super( component );
        createIndicator();
    }

    protected void createIndicator() {
        indicator = new ShimmerOverlay( this );
        indicator.setVisible( false );
        addFixed( indicator );
    }

    @Override
    public void setContent( Component component ) {
        super.setContent( component );
        setStateHandler(
                component != null ? new LayeredComponentOutline( component ) : null );
    }

    /**
     * Sets the state handler
     * <p>
     * {@link #setContent} also sets it to an outline of the new content.
     *
     * @param shape handler to use
     */
    public void setStateHandler( ComponentShapeHolder shape ) {
        stateHandler = shape;
    }

    /**
     * Gets the state handler
     *
     * @return defined state or <tt>null</tt> if no handler was assigned
     */
    public ComponentShapeHolder getStateHandler() {
        return stateHandler;
    }

    public boolean isIndicatorVisible() {
        return indicator.isRunning();
    }

    public void setIndicatorVisible( boolean value ) {
        indicator.setRunning( value );
    }

    public boolean isIndicatorSelected() {
        return indicator.isActive();
    }

    public void setIndicatorSelected( boolean value ) {
        indicator.setActive( value );
    }

    /**
     * Gets the bar width
     */
    public int getBarWidth() {
        return barWidth;
    }

    /**
     * Sets the bar width
     */
    public void setBarWidth( int value ) {
        barWidth = value;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth( int value ) {
        lineWidth = value;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor( Color value ) {
        lineColor = value;
    }

    static int readLineWidth( DecoratedPanel panel ) {
        return panel.lineWidth;
    }

    static Color readLineColor( DecoratedPanel panel ) {
        return panel.lineColor;
    }

    static ComponentShapeHolder readStateHandler( DecoratedPanel panel ) {
        return panel.stateHandler;
    }
}
