/*
 * ControllerAdapter that forwards each handled LayoutController to its owner's accept method.
 */
package com;

class ForwardingAdapter2 extends ControllerAdapter {
    final LayoutHandler owner;

    ForwardingAdapter2(LayoutHandler owner) {
        this.owner = owner;
    }

    @Override
    public void handle(LayoutController controller) {
        this.owner.accept(controller);
    }
}
