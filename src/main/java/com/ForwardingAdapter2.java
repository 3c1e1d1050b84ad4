package com;

class ForwardingAdapter2 extends ControllerAdapter {
    final LayoutOwner owner;

    ForwardingAdapter2(LayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handle(LayoutController controller) {
        this.owner.accept(controller);
    }
}
