package com;

/** Sets the bar's value. Run on the event thread by the progress dialog. */
class ValueUpdater implements Runnable {
	final ProgressDialog dialog;
	final int value;

	ValueUpdater(ProgressDialog dialog, int value) {
		this.dialog = dialog;
		this.value = value;
	}

	@Override
	public void run() {
		ProgressDialog.progressBarOf(dialog).setValue(value);
	}
}
