package com;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Non-opaque layout panel without border or insets and with a wide size range
 */
public class FixedPanel extends LayoutPanel {

    public FixedPanel() {
        setOpaque( false );
        setEdgeWidth( 0 );
        setBorder( null );
        setEdgeWidth( 0 );
        setContentInsets( new Insets( 0, 0, 0, 0 ) );
        setPreferredSize( 100000, 100000 );
        setMinimumSize( new Dimension( 100, 100 ) );
        setMaximumSize( new Dimension( 100000, 100000 ) );
    }
}
