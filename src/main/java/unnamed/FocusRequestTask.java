/*
 * A runnable that asks for keyboard focus on the holder's focus target when it runs.
 */
package unnamed;

class FocusRequestTask
implements Runnable {
    final FocusHolder owner;

    FocusRequestTask(FocusHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.focusTarget.requestFocus();
    }
}
