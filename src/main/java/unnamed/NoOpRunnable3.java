package unnamed;

class NoOpRunnable3 implements Runnable {

    final OpenDialogListener owner;

    NoOpRunnable3(OpenDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }

}
