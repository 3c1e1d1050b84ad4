package unnamed;

/** A listener that takes a port's events and does nothing with them. */
class NoOpHandler implements NodeEventListener {

	@Override
	public void handle(StateChangeEvent event) {
	}
}
