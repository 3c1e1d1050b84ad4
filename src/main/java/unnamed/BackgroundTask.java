/*
 * Runnable that calls poll on the app of its StatusPoller each time it runs.
 */
package unnamed;

class BackgroundTask implements Runnable {
    final StatusPoller owner;

    @Override
    public void run() {
        owner.app.poll();
    }

    BackgroundTask(StatusPoller poller) {
        owner = poller;
    }

}
