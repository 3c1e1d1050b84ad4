/*
 * Action listener that, when fired, has the owning context menu listener's panel execute the
 * stored LabelModel with the fixed argument 2.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener implements ActionListener {
	final LabelModel target;
	final ContextMenuListener owner;

	DispatchActionListener(ContextMenuListener connectionListener, LabelModel target2) {
		this.owner = connectionListener;
		this.target = target2;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		this.owner.panel.execute(this.target, 2);
	}
}
