package unnamed;

class UiStateUpdater implements Runnable {

    final UpdaterFrame owner;

    UiStateUpdater(UpdaterFrame delegate) {
        owner = delegate;
    }

    @Override
    public void run() {
        if (!owner.engine.updater.options.installAllowed) {
            if (owner.showWindow) {
                owner.frame.setVisible(true);
            }

            owner.installRadio.setEnabled(false);
            owner.updateRadio.setSelected(true);
        }
    }
}
