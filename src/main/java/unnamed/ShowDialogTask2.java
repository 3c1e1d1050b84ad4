package unnamed;

/** Shows the mail test window ({@code MainFrame4}) once it is made. It stands in no file. */
class ShowDialogTask2 implements Runnable {
	final MainFrame4 frame;

	ShowDialogTask2(MainFrame4 frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		frame.setVisible(true);
	}
}
