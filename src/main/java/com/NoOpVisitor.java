/*
 * Implements ItemLayoutListener with empty callbacks, so subclasses override only the
 * notifications they need.
 */
package com;

public class NoOpVisitor implements ItemLayoutListener {
    @Override
    public void notifyMove(int aX, int aY, Document3 aPanel, CharSlice aLabeler, int shift) {}

    @Override
    public void notifyMoveAll(int w, int h, int i, Document3 document, CharSlice slice, int strut) {}

    @Override
    public void notifyResize(int w, int h, int width, int height) {

    }
}
