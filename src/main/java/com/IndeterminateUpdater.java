package com;

/** Makes the bar indeterminate or not. Run on the event thread by the progress dialog. */
class IndeterminateUpdater implements Runnable {
	final ProgressDialog dialog;
	final boolean indeterminate;

	IndeterminateUpdater(ProgressDialog dialog, boolean indeterminate) {
		this.dialog = dialog;
		this.indeterminate = indeterminate;
	}

	@Override
	public void run() {
		ProgressDialog.progressBarOf(dialog).setIndeterminate(indeterminate);
	}
}
