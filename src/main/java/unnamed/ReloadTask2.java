package unnamed;

/** Lists the folder of a tree menu again in its browser ({@link MenuActionListener}). */
class ReloadTask2 implements Runnable {
	final MenuActionListener owner;

	ReloadTask2(MenuActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		TreeNodeMenu menu = owner.owner;
		menu.owner.browser.loadPathAsync(menu.folder.path, false, true);
	}
}
