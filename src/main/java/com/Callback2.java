package com;

/** Told when the pointer leaves what it was hovering, so it can cancel what it showed. */
public interface Callback2 {
    void cancel();
}
