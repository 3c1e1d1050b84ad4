/*
 * Asks the listener's owner to load the stored path asynchronously, passing true for both flags.
 */
package unnamed;

class DeferredOpener implements Runnable {
	final String name;
	
	final PathInputListener owner;
	
	DeferredOpener(PathInputListener owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	public void run() {
		owner.owner.loadPathAsync(name, true, true);
	}
}
