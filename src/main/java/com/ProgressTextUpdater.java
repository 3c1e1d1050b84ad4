/*
 * Runnable that sets a fixed string on a ProgressDialog's progress bar when run, so the update can
 * be queued.
 */
package com;

/**
 * Updates the progress bar text.
 */
class ProgressTextUpdater implements Runnable {
    final String text;
    final ProgressDialog target;

    ProgressTextUpdater(final ProgressDialog target, String text) {
        this.target = target;
        this.text = text;
    }

    public void run() {
        ProgressDialog.progressBarOf(target).setString(text);
    }
}
