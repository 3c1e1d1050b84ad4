/*
 * Moves a carousel's selection in response to key presses: previous and next wrap around the ends,
 * first and last jump to the bounds, and nothing happens while the carousel holds no icons.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import support.GuardException;

class KeyNavigationAdapter extends KeyAdapter {
    final CarouselView owner;

    KeyNavigationAdapter(CarouselView carouselView) {
        super();
        this.owner = carouselView;
    }

    @Override
    public void keyPressed(KeyEvent ke) {
        GuardException[] guards = ComponentRegistry.getGuards();
        if (CarouselView.iconsOf(this.owner).size() > 0) {
            int last = this.owner.getSelectedIndex();
            if (KeyBindings.previous.matches(ke)) {
                // Stepping back from index 0, or with nothing selected (-1), wraps to the final
                // icon; with 5 icons, 0 becomes 4 and 3 becomes 2.
                this.owner.setSelectedIndex(last == -1 || last == 0 ? CarouselView.iconsOf(this.owner).size() - 1 : last - 1);
                // When getGuards() returns null the handler stops after this match; otherwise
                // later bindings are still tested against the same starting index.
                if (guards == null) {
                    return;
                }
            }

            if (KeyBindings.next.matches(ke)) {
                // Stepping forward from the final icon or from no selection wraps to 0; with 5
                // icons, 4 becomes 0.
                this.owner.setSelectedIndex(last == -1 || last == CarouselView.iconsOf(this.owner).size() - 1 ? 0 : last + 1);
                if (guards == null) {
                    return;
                }
            }

            if (KeyBindings.first.matches(ke)) {
                this.owner.setSelectedIndex(0);
                if (guards == null) {
                    return;
                }
            }

            if (KeyBindings.last.matches(ke)) {
                this.owner.setSelectedIndex(CarouselView.iconsOf(this.owner).size() - 1);
            }
        }
    }
}
