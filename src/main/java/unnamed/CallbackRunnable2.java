/*
 * A Runnable that, when run, passes its stored SessionController to SessionController.runAsync.
 */
package unnamed;

class CallbackRunnable2 implements Runnable {
    final SessionController controller;

    CallbackRunnable2(SessionController sessionController) {
        this.controller = sessionController;
    }

    public void run() {
        SessionController.runAsync(this.controller);
    }
}
