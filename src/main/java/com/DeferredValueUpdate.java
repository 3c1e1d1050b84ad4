package com;

/**
 * The value is captured at construction, so run() applies exactly that value even if progress has
 * moved on.
 */
class DeferredValueUpdate implements Runnable {
    DeferredValueUpdate(ProgressDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    final int value;
    final ProgressDialog dialog;

    public void run() {
        ProgressDialog.progressBarOf(dialog).setValue(value);
    }
}
