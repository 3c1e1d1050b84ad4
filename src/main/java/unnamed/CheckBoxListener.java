package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/** The log window's check box: while it is ticked, the area scrolls to the newest text. */
class CheckBoxListener implements ActionListener {
	final LogWindow owner;
	final JCheckBox checkBox;

	CheckBoxListener(LogWindow owner, JCheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.autoScroll = checkBox.isSelected();
	}
}
