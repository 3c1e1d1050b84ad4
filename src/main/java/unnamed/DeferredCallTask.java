/*
 * A runnable that, when run, opens the file named by its stored string through the selection
 * handler's owner.
 */
package unnamed;

class DeferredCallTask
implements Runnable {
    final String message;
    final ListSelectionHandler owner;

    DeferredCallTask(ListSelectionHandler holder, String string) {
        this.owner = holder;
        this.message = string;
    }

    @Override
    public void run() {
        this.owner.owner.openFile(this.message);
    }
}
