package unnamed;

/** Closes the popup once a choice is put in, the command bar taking the keys again. */
class ServiceRunner implements Runnable {
	final AutoCompletePanel owner;

	ServiceRunner(AutoCompletePanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dismiss();
		owner.textField.requestFocus();
	}
}
