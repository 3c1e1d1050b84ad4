package com;

/**
 * A task that waits until its state is finished; {@code DelayedTask} gives up waiting after three
 * seconds and marks it finished. It stands in no file, and the files in the build use only its
 * state.
 */
class WaitTask {
    final State state = new State();

    static final class State {
        volatile boolean finished;
    }
}
