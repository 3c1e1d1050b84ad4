package com;

/** Shows or hides the bar's text. Run on the event thread by the progress dialog. */
class StringPaintedUpdater implements Runnable {
	final ProgressDialog dialog;
	final boolean painted;

	StringPaintedUpdater(ProgressDialog dialog, boolean painted) {
		this.dialog = dialog;
		this.painted = painted;
	}

	@Override
	public void run() {
		ProgressDialog.progressBarOf(dialog).setStringPainted(painted);
	}
}
