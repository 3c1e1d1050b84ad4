package unnamed;

class ShutdownRunnable implements Runnable {
    final StartupTask owner;

    ShutdownRunnable(StartupTask startupTask) {
        owner = startupTask;
    }

    @Override
    public void run() {

        owner.owner.shutdown();
    }
}
