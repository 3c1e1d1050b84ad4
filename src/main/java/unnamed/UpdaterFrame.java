package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import m.GuardException;

/**
 * The client's install window, which controls the client's log window ({@link LogWindow}): it
 * installs the client afresh or updates it (its two choices) by starting the updater's installer
 * ({@link Launcher}, whose output goes to the log). Its check button reads the installed version
 * again and offers an install where none is known ({@link FilterClearListener}); a fresh install
 * may be turned off in its options ({@link EditDialog2}), which leaves the update
 * ({@link UiStateUpdater}). Its texts are blank, as the program's are. Its window is made with it,
 * and the main window's install item shows it.
 */
public class UpdaterFrame {
	/** The last one made. */
	static UpdaterFrame instance;
	/** An obfuscator guard array, set: the installer's error reader stops at the end of its stream. */
	private static final GuardException[] sharedArray = new GuardException[0];

	/** What the installer may do. */
	static final class Engine {
		final Installer updater = new Installer();
	}

	static final class Installer {
		final Options options = new Options();
	}

	static final class Options {
		boolean installAllowed = true;
	}

	/** The installed client's version and build, 0 where none is known. */
	static final class Installed {
		int version;
		int build;

		int getVersion() {
			return version;
		}

		int getBuild() {
			return build;
		}
	}

	final Engine engine = new Engine();
	final Installed settings = new Installed();
	/** Whether the window shows itself once its state is known. */
	boolean showWindow;
	final JFrame frame = new JFrame();
	final JRadioButton installRadio = new JRadioButton("");
	final JRadioButton updateRadio = new JRadioButton("", true);
	final JTextField sizeField = new JTextField(8);
	final JLabel messageLabel = new JLabel();
	final JButton checkButton = new JButton("");
	final JButton startButton = new JButton("");
	final JButton optionsButton = new JButton("");
	final Launcher launcher = new Launcher(this);

	public UpdaterFrame() {
		instance = this;
		ButtonGroup choices = new ButtonGroup();
		choices.add(installRadio);
		choices.add(updateRadio);
		JPanel content = new JPanel(new GridLayout(0, 1, 4, 4));
		content.add(installRadio);
		content.add(updateRadio);
		content.add(sizeField);
		content.add(checkButton);
		content.add(startButton);
		content.add(optionsButton);
		frame.add(content, BorderLayout.CENTER);
		frame.add(messageLabel, BorderLayout.SOUTH);
		frame.pack();
		frame.addWindowListener(new WindowFocusAdapter(this));
		checkButton.addActionListener(new FilterClearListener(this));
		startButton.addActionListener(e -> launcher.launch(Updater2.installerPath));
		optionsButton.addActionListener(new OpenFileAction3(this));
	}

	public static GuardException[] getSharedArray() {
		return sharedArray;
	}

	void onMessage(String message) {
		messageLabel.setText(message);
	}

	/** Reads the installed version (the running client's) in the background, then brings the window up to date. */
	void refreshAsync() {
		AppContext.scheduler.execute(() -> {
			settings.version = Updater2.currentVersion;
			settings.build = Updater2.currentVersion;
			SwingUtilities.invokeLater(new UiStateUpdater(this));
		});
	}

	/** Offers a fresh install, or the update, in the window, shown. */
	void promptUpdate(boolean install) {
		(install && engine.updater.options.installAllowed ? installRadio : updateRadio).setSelected(true);
		showWindow = true;
		frame.setVisible(true);
	}
}
