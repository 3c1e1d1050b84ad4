package unnamed;

class ViewRefresher implements Runnable {
		final AppContext owner;
		ViewRefresher(AppContext owner) {
			this.owner = owner;
		}
		@Override
		public void run() {
			owner.refreshView();
		}
	}
