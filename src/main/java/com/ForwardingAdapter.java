package com;

class ForwardingAdapter extends ForwardingBase
{
    final ResultSink owner;
    
    ForwardingAdapter(final ResultSink owner) {
        this.owner = owner;
    }
    
    @Override
    public void forward(final LayoutController lc) {
        this.owner.accept(lc);
    }
}
