/*
 * Callbacks for the three color actions of select, accept and reset, each receiving the triggering
 * ActionEvent.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface ColorActionListener extends EventListener {
	void onSelect(ActionEvent e);

	void onAccept(ActionEvent e);

	void onReset(ActionEvent e);
}
