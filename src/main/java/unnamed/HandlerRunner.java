/*
 * Lets a Runnable executor call the owner frame's process method.
 */
package unnamed;

class HandlerRunner implements Runnable {
    final OwnerFrame owner;

    HandlerRunner(OwnerFrame o) {
        this.owner = o;
    }

    public void run() {
        this.owner.process();
    }
}
