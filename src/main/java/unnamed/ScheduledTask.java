/*
 * When run, adds the listener's item to the handler of its owner's view.
 */
package unnamed;

class ScheduledTask implements Runnable {
    final MenuItemListener listener;

    ScheduledTask(MenuItemListener menuItemListener) {
        this.listener = menuItemListener;
    }

    public void run() {
        this.listener.owner.view.getHandler().addItem(this.listener.item);
    }
}
