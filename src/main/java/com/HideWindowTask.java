package com;

/** Hides the path field's folder suggestions (CaretHandler). */
class HideWindowTask implements Runnable {
    final CaretHandler owner;

    HideWindowTask(CaretHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.settings.popup != null) {
            owner.settings.popup.setVisible(false);
        }
    }
}
