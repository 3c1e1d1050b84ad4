package unnamed;

import javax.swing.SwingUtilities;

/**
 * Runnable that posts a DeferredWrapper for itself to the Swing Event Dispatch Thread (EDT).
 */
class DeferredRunnable implements Runnable {
    final MainWindow2 owner;

    /**
     * Constructs a DeferredRunnable for the given MainWindow2.
     *
     * @param owner the MainWindow2 this task belongs to.
     */
    DeferredRunnable(MainWindow2 owner) {
        this.owner = owner;
    }

    /**
     * Posts a DeferredWrapper to the EDT.
     */
    public void run() {
        SwingUtilities.invokeLater(new DeferredWrapper(this));
    }
}
