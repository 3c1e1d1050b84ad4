/*
 * Runnable that, when run, marks its ImageEditorPanel as pristine through
 * ImageEditorPanel.setPristine.
 */
package com;

class Stream2 implements Runnable {
    final ImageEditorPanel owner;

    Stream2(ImageEditorPanel panel) {
        this.owner = panel;
    }

    @Override
    public void run() {
        ImageEditorPanel.setPristine(this.owner, true);
    }
}
