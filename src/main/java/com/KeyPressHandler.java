package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressHandler extends KeyAdapter {
    
    final SearchFieldPanel owner;
    
    
    KeyPressHandler(SearchFieldPanel owner) {
        this.owner = owner;
    } //end constructor
    
    
    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            return;
        } //end if
        
        // Arrow keys are recognized but not handled
        if (e.getKeyCode() == KeyEvent.VK_UP) {
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
        } //end if
        
    } //end keyPressed
    
}
