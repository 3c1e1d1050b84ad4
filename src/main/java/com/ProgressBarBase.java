package com;

import javax.swing.JProgressBar;

/**
 * The program's progress bar. It stands in no file; it is written from the progress dialog
 * ({@code ProgressDialog}), which uses it as a plain progress bar.
 */
public class ProgressBarBase extends JProgressBar {
	private static final long serialVersionUID = 1L;

	public ProgressBarBase(int orientation, int minimum, int maximum) {
		super(orientation, minimum, maximum);
	}
}
