/*
 * Holds a thread together with an index and a count; assigning a new thread resets the index to -1
 * but keeps the count.
 */
package com;

class ThreadState {
    private Thread thread = null;
    private int index = -1;
    private int count = 0;

    void setThread(Thread thread) {
        this.thread = thread;
        this.index = -1;
    }

    Thread getThread() {
        return this.thread;
    }

    void setIndex(int index) {
        this.index = index;
    }

    int getIndex() {
        return this.index;
    }

    int getCount() {
        return this.count;
    }

    void setCount(int count) {
        this.count = count;
    }
}
