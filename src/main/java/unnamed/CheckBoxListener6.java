package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/** Keeps the info window's check box in the settings: checked shows the window. */
class CheckBoxListener6 implements ActionListener {
	final JCheckBox box;
	final InfoFrame frame;

	CheckBoxListener6(InfoFrame frame, JCheckBox box) {
		this.frame = frame;
		this.box = box;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.getInstance().getSettings().setHidden(!box.isSelected());
	}
}
