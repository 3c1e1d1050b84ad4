package unnamed;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A page of the client's settings: it lays its controls out in a grid, takes a profile's settings
 * and puts them back, and makes the entry under which it is listed. It stands in no file; it is
 * written from its pages ({@code CharsetSettingsPanel}, {@code PathSettingsPanel} …).
 */
public abstract class SettingsPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The window that shows the page, over which an error in keeping the settings is told. */
	java.awt.Component dialogParent;
	String errorMessage;

	protected SettingsPanel() {
		super(new MigLayout());
	}

	/** Shows the profile's settings. */
	public abstract void load(ProfileSettings2 settings);

	/** Puts what is shown into the profile's settings. */
	public abstract void save(ProfileSettings2 settings);

	/** The entry under which the page is listed. */
	public abstract ItemHolder createState();
}
