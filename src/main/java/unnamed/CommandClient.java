package unnamed;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/** Hands each batch of items that a command gives to its consumer on the event thread ({@link ListDispatchTask}). */
class CommandClient {
	/** What takes the items. */
	interface ItemSink {
		void process(ArrayList items);
	}

	final ItemSink torrent;

	CommandClient(ItemSink sink) {
		this.torrent = sink;
	}

	void received(ArrayList items) {
		SwingUtilities.invokeLater(new ListDispatchTask(this, items));
	}
}
