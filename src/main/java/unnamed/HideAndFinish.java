/*
 * Hides the owner's alternate status window, then moves focus to the document.
 */
package unnamed;

class HideAndFinish implements Runnable {

    final MainWindow2 owner;

    HideAndFinish(MainWindow2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.getStatusWindowAlt().setVisible(false);
        this.owner.focusDocument();
    }
}
