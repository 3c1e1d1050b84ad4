/*
 * A runnable that passes its stored list to the client's torrent object for processing when it
 * runs.
 */
package unnamed;

import java.util.ArrayList;

class ListDispatchTask
implements Runnable {
    final ArrayList items;
    final CommandClient owner;

    ListDispatchTask(CommandClient client, ArrayList arrayList) {
        this.owner = client;
        this.items = arrayList;
    }

    @Override
    public void run() {
        this.owner.torrent.process(this.items);
    }
}
