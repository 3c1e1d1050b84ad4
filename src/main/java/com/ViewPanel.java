package com;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Container panel for ButtonPanel with BoundsLayout.
 */
public class ViewPanel extends JPanel {
    
    private static final long serialVersionUID = -6309374178636405014L;
    
    unnamed.ButtonPanel view;
    
    public ViewPanel(unnamed.ButtonPanel view) {
        setLayout(new unnamed.BoundsLayout());
        this.view = view;
        setOpaque(false);
        setPreferredSize(new Dimension(300, 300));
        add(view);
    }
    
    /**
     * Get the contained ButtonPanel.
     * @return The view component
     */
    public unnamed.ButtonPanel getView() {
        return view;
    }
}
