/*
 * Hook that passes each forwarded LayoutController to the owning LayoutHandler's accept method.
 */
package com;

class ForwardingAdapter extends ForwardingBase
{
    final LayoutHandler owner;
    
    ForwardingAdapter(final LayoutHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void forward(final LayoutController lc) {
        this.owner.accept(lc);
    }
}
