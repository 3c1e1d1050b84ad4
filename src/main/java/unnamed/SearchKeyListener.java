package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The command bar's keys: Tab completes the word at the caret, the others go to the panel. */
class SearchKeyListener extends KeyAdapter {
	final AutoCompletePanel owner;
	final com.ActionTarget4 host;

	SearchKeyListener(AutoCompletePanel owner, com.ActionTarget4 host) {
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB && e.getModifiersEx() == 0) {
			e.consume();
			owner.updateCompletion();
		} else {
			owner.handleKey(e);
		}
	}
}
