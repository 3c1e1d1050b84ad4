/*
 * Lifecycle control with start, stop and refresh calls, plus bounds placement.
 */
package com;

public interface FrameControl {
    void start();
    void setBounds(int x, int y, int width, int height);
    void stop();
    void refresh();
}
