package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The selection dialog's first button: takes the item picked. */
class TriggerListener2 implements ActionListener {
	final SelectionDialog owner;

	TriggerListener2(SelectionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.confirm();
	}
}
