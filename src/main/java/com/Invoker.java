/*
 * Runs one step of an animator, for use with executors or timers.
 */
package com;

class Invoker implements Runnable {
    final Animator target;

    Invoker (final Animator target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.advance();
    }
}
