/*
 * Animates a MultiFrameIcon until a stop is requested. It sleeps for the current frame's delay,
 * advances the frame index, and then refreshes the observer if there is one.
 */
package com;

class PollingTask implements Runnable {
    final MultiFrameIcon owner;

    PollingTask(MultiFrameIcon owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (!owner.isStopRequested()) {
            int delay = owner.framesOf().get(owner.frameIndexOf()).delay;

            try {
                // A zero delay is treated as 100 ms, so the loop never spins without pausing.
                Thread.sleep(delay == 0 ? 100 : delay);
            } catch (InterruptedException ignored) {
            }

            // The index wraps after the last frame; with 3 frames, index 2 goes back to 0.
            if (owner.frameIndexOf() == owner.frameCountOf() - 1) {
                owner.setFrameIndex(0);
            } else {
                owner.nextFrameIndex();
            }

            if (owner.observerOf() != null) {
                owner.observerOf().refresh();
            }
        }
    }
}
