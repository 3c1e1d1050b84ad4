package unnamed;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * The install window's options ({@link UpdaterFrame}): whether a fresh install may be offered, and
 * the installer's path (the one set, where none is given). Its button keeps them, and the window is
 * brought up to date.
 */
class EditDialog2 extends JDialog {
	private static final long serialVersionUID = 1L;

	final JCheckBox installBox = new JCheckBox("");
	final JTextField pathField = new JTextField(24);
	final JButton okButton = new JButton("");

	EditDialog2(UpdaterFrame controller, JFrame owner, String path, boolean modal) {
		super(owner, modal);
		installBox.setSelected(controller.engine.updater.options.installAllowed);
		pathField.setText(path != null ? path : Updater2.installerPath);
		okButton.setName("ok");
		okButton.addActionListener(e -> {
			controller.engine.updater.options.installAllowed = installBox.isSelected();
			Updater2.installerPath = pathField.getText().trim();
			dispose();
			controller.refreshAsync();
		});
		setLayout(new GridLayout(0, 1, 4, 4));
		add(installBox);
		add(pathField);
		add(okButton);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
