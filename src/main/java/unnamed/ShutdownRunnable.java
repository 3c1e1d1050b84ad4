/*
 * When run, calls shutdown on the app held by the given startup task.
 */
package unnamed;

class ShutdownRunnable implements Runnable {
    final AppStartupTask owner;

    ShutdownRunnable(AppStartupTask startupTask) {
        owner = startupTask;
    }

    @Override
    public void run() {

        owner.app.shutdown();
    }
}
