package com;

/** Shows the message and fits the dialog to it. Run on the event thread by the progress dialog. */
class TextUpdateRunnable implements Runnable {
	final ProgressDialog dialog;
	final String message;

	TextUpdateRunnable(ProgressDialog dialog, String message) {
		this.dialog = dialog;
		this.message = message;
	}

	@Override
	public void run() {
		ProgressDialog.messageLabelOf(dialog).setText(message);
		ProgressDialog.updateLayoutOf(dialog);
	}
}
