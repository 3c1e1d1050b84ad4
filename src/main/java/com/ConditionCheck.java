/*
 * Yields true when the target panel is closed, when the owner is inactive or when it holds several
 * items; with exactly one item, true only when the owner's current item is another object.
 */
package com;

class ConditionCheck implements ValueProvider<Boolean>
{
    final ItemSelectionModel3 owner;
    final MainPanel target;
    
    ConditionCheck(final ItemSelectionModel3 owner, final MainPanel target) {
        this.owner = owner;
        this.target = target;
    }
    
    public Boolean get() {
        if (!this.target.isOpen()) {
            return true;
        }
        if (!this.owner.active) {
            return true;
        }
        final int count = this.owner.getCount();
        if (count > 1) {
            return true;
        }
        return count == 1 && this.owner.current != null && this.owner.current != this.target;
    }
}
