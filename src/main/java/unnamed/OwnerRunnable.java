/*
 * Refreshes the image cache; the stored panel reference is never read.
 */
package unnamed;

class OwnerRunnable implements Runnable {

    final PathSettingsPanel owner;
    OwnerRunnable(PathSettingsPanel owner) { this.owner = owner; }

    @Override
    public void run() {
        ImageCache2.refresh();
    }
}
