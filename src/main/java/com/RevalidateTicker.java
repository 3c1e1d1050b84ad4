package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each tick, reduces the slide offset by the speed and revalidates the host;
 * once the offset is no longer positive, resets it to zero and stops the animation.
 */
class RevalidateTicker implements ActionListener {

    final SlideLayout owner;

    RevalidateTicker(SlideLayout owner){
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.slideOffset > 0) {
            owner.slideOffset -= owner.speed;
            owner.host.revalidate();
        } else {
            owner.slideOffset = 0;
            owner.animation.stop();
        }
    }
}
