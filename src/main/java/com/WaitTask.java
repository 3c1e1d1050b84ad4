package com;

/**
 * The task whose state {@code DelayedTask} waits on until it is finished, marking it finished itself
 * after three seconds. It stands in no file, and the files in the build use only its state.
 */
class WaitTask {
    final State state = new State();

    static final class State {
        volatile boolean finished;
    }
}
