package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * Keeps a menu check box, the stored settings and the active document's primary model in step,
 * then saves the settings and lets the main window adjust its divider.
 */
class CheckBoxMenuListener implements ActionListener {

	final JCheckBoxMenuItem checkBox;
	final Settings2 prefs;
	final MainWindow2 owner;
	
	CheckBoxMenuListener(MainWindow2 owner,JCheckBoxMenuItem checkBox,
			Settings2 prefs) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.prefs = prefs;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		boolean selected = checkBox.isSelected();
		prefs.setEnabled(selected);

		// The active document's primary model gets the same flag as prefs, so the current view
		// matches the stored setting without a reload.
		owner.activeDocument.getPrimaryModel().setEnabled(
                checkBox.isSelected());

		AppContext.getInstance().saveSettings();
		// The cast fails with ClassCastException if the active document is not a BasePanel.
		owner.updateDivider((BasePanel) owner.activeDocument);
	}
}
