package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** The background page's open button: chooses an image file ({@link FileTypeFilter}) and makes it the background. */
public class OpenFileAction2 implements ActionListener {
	final PathSettingsPanel owner;
	final Flags5 settings;

	OpenFileAction2(PathSettingsPanel owner, Flags5 settings) {
		this.owner = owner;
		this.settings = settings;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser(settings.getComment());
		chooser.setFileFilter(new FileTypeFilter(this));
		if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
			owner.openFile(chooser.getSelectedFile().getPath());
		}
	}
}
