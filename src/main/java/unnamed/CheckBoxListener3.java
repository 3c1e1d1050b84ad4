package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CheckBoxListener3 implements ActionListener {
	final JCheckBox box;
	final LogPanel2 settings;
	
	CheckBoxListener3(LogPanel2 settings, JCheckBox box) {
		this.settings = settings;
		this.box = box;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		this.settings.selected = box.isSelected();
	}
}
