/*
 * When the frame's window closes, stores its image if changed, flushes and drops it, then releases
 * the frame's resource and clears its dialog and session references.
 */
package com;

import com.briletix.PopupDialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

class WindowCloseHandler extends WindowAdapter {
    
    final ImageFrame owner;
    
    
    WindowCloseHandler(ImageFrame owner) {
        this.owner = owner;
    } //end constructor
    
    
    @Override
    public void windowClosed(WindowEvent ev) {
        if (ImageFrame.getImage(owner) != null) {
            if (ImageFrame.isChanged(owner)) {
                // Runs before the flush and null reset below, while the image is still held.
                owner.imageStore.store(ImageFrame.getImageKey(owner));
            } //end if
            ImageFrame.getImage(owner).flush();
            ImageFrame.setImage(owner, (BufferedImage)null);
        } //end if
        
        ResourceReleaser.release(ImageFrame.getResource(owner));
        ImageFrame.setDialog(owner, (PopupDialog)null);
        ImageFrame.setSession(owner, (SessionState)null);
    } //end windowClosed
    
    
}
