package com;

/** Sets the bar's minimum. Run on the event thread by the progress dialog. */
class ConnectAction implements Runnable {
	final ProgressDialog dialog;
	final int minimum;

	ConnectAction(ProgressDialog dialog, int minimum) {
		this.dialog = dialog;
		this.minimum = minimum;
	}

	@Override
	public void run() {
		ProgressDialog.progressBarOf(dialog).setMinimum(minimum);
	}
}
