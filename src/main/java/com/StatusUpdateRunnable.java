package com;

/** Shows the status in the dialog's title. Run on the event thread by the progress dialog. */
class StatusUpdateRunnable implements Runnable {
	final ProgressDialog dialog;
	final String status;

	StatusUpdateRunnable(ProgressDialog dialog, String status) {
		this.dialog = dialog;
		this.status = status;
	}

	@Override
	public void run() {
		dialog.setTitle(status);
	}
}
