/*
 * Base listener with empty start and finish callbacks, so subclasses override only what they need.
 */
package com;

public abstract class NoOpTaskListener implements ThumbnailListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
