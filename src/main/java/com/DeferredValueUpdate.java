package com;

/**
 * Sets the bar's maximum, for the progress dialog's setMaximum; the value is captured at
 * construction, so run() applies exactly that value.
 */
class DeferredValueUpdate implements Runnable {
    DeferredValueUpdate(ProgressDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    final int value;
    final ProgressDialog dialog;

    public void run() {
        ProgressDialog.progressBarOf(dialog).setMaximum(value);
    }
}
