package com;

/** Sets one step of a {@link ScrollAnimator2}'s scrolling on its scroll bar. */
class ScrollStep implements Runnable {
    private final ScrollAnimator2 owner;
    private final int value;

    ScrollStep(ScrollAnimator2 owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.scrollBar.setValue(value);
    }
}
