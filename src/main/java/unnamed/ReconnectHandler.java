package unnamed;

import javax.swing.SwingUtilities;

/** Told that a lost session is connected again: closes the owner's message of the loss on the event thread ({@link DisposeTask}). */
class ReconnectHandler implements Runnable {
	final LostSessionNotice owner;

	ReconnectHandler(LostSessionNotice owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(new DisposeTask(this));
	}
}
