package unnamed;

/**
 * Runs the target panel's resource release.
 */
class DelegatingRunnable implements Runnable {

    final AutoCompletePanel target;
    DelegatingRunnable(AutoCompletePanel target) { this.target = target; }

    @Override
    public void run() {
        target.releaseResources();
    }
}
