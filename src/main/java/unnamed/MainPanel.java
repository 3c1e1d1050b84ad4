/*
 * Builds a white Swing panel that holds a bordered footer with four action buttons, help and about
 * buttons that each open their own frame, and a status toggle button, and offers static actions
 * that work on the main window's current document. Layout constraints and labels are read by index
 * from the strings table, which the static initializer fills before any constructor runs. The
 * constructor registers the panel with AppContext and stores the dialog and search box in static
 * fields, so the static actions depend on a panel having been built. The remove, disconnect, move
 * and connect actions show the license dialog and return when the license is not valid.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class MainPanel extends JPanel {

	private static final long serialVersionUID = -6216724738082512517L;
	/**
	 * Static and replaced by every constructor call, so the static showServer uses the search box
	 * of the most recently built panel.
	 */
	static SearchBox searchBox;
	InfoPanel content;
	Settings3 owner;
	String message;
	/**
	 * Set by each constructor; every static action hides this dialog once it has acted.
	 */
	static ChooserDialog window;
	JButton startButton;
	JButton removeButton;
	JButton connectButton;
	JButton refreshButton;
	ActionOwner actionOwner;
	JPanel actionBar;
	JButton helpButton;
	JButton aboutButton;
	ResultsPanel contentPane;
	com.ActionButton toggleButton;

	/**
	 * Set by createErrorArray during class loading, so it starts non-null; many methods take a
	 * different branch when it is null.
	 */
	private static GuardException[] errors;
	private static final String[] strings;
	static {
		createErrorArray();
		strings = prepareConstants();
	}

	MainPanel(ChooserDialog mw) {
		window = mw;
		AppContext.getInstance().setMainPanel(this);

		// MigLayout takes layout, column and row constraints, in that order, all looked up in the
		// decoded table.
		setLayout(new MigLayout(strings[26], strings[27], strings[11]));
		setBackground(new Color(255, 255, 255));
		setBorder(BorderFactory.createLineBorder(new Color(200, 200, 200), 1));

		JPanel footer;
		JPanel buttonsLeft;

		content = new InfoPanel();
		// The local keeps the array reference taken here, even if createButton later installs a
		// new array in the field.
		GuardException[] g = getErrors();

		footer = new JPanel(new MigLayout(strings[15], strings[10], strings[10]));
		footer.setBackground(new Color(255, 255, 255));
		footer.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(190, 190, 190)));
		add(footer, strings[2]);

		footer.add(
				buttonsLeft = new JPanel(new MigLayout(strings[24], strings[10], strings[10])), strings[4]);
		buttonsLeft.setOpaque(false);
		// Replaces the layout that was passed to the constructor a few lines above.
		buttonsLeft.setLayout(new MigLayout(strings[17], strings[10], strings[10]));
		buttonsLeft.setBorder(null);

		JPanel center = new JPanel();
		center.setOpaque(false);
		center.setLayout(new MigLayout(strings[19], strings[10], strings[10]));
		buttonsLeft.add(center);

		JPanel right = new JPanel();
		right.setOpaque(false);
		right.setLayout(new MigLayout(strings[19], strings[10], strings[10]));
		buttonsLeft.add(right, strings[4]);

		connectButton = createButton(strings[25]);
		connectButton.setFont(SwingUiSetup.bodyFont);
		connectButton.setForeground(SwingUiSetup.backgroundColor);
		connectButton.setBorder(Helpers.createButtonBorder());
		connectButton.addActionListener(new PanelToggleListener(this));
		center.add(connectButton);

		refreshButton = createButton(strings[12]);
		refreshButton.setFont(SwingUiSetup.bodyFont);
		refreshButton.setBorder(Helpers.createButtonBorder());
		refreshButton.setForeground(SwingUiSetup.backgroundColor);
		right.add(refreshButton, strings[9]);
		ActionForwarder5 refreshListener = new ActionForwarder5(this);
		refreshButton.addActionListener(refreshListener);

		removeButton = createButton(strings[3]);
		removeButton.setFont(SwingUiSetup.bodyFont);
		removeButton.setForeground(SwingUiSetup.backgroundColor);
		removeButton.setBorder(Helpers.createButtonBorder());
		removeButton.addActionListener(new RemoveActionListener(this));
		right.add(removeButton, strings[6]);

		startButton = createButton(strings[5]);
		startButton.setFont(SwingUiSetup.bodyFont);
		startButton.setForeground(SwingUiSetup.backgroundColor);
		startButton.setBorder(Helpers.createButtonBorder());
		right.add(startButton, strings[6]);
		startButton.addActionListener(new StartListener(this, mw));

		int color = 210;
		BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 2, 0, new Color(color, color, color)),
				BorderFactory.createEmptyBorder(0, 0, 0, 0));
		actionBar = new JPanel();
		footer.add(actionBar, strings[7]);
		actionBar.setOpaque(false);
		actionBar.setLayout(new MigLayout(strings[8], strings[20], strings[13]));
		actionBar.setBorder(null);

		Image icon = Resources.appIcon;
		helpButton = createButton(strings[1]);
		actionBar.add(helpButton);
		// The help listener keeps this first frame, so the variable can be reused below for the
		// about frame; each frame is built once and shown again on later clicks.
		JFrame frame = new JFrame();
		frame.setIconImage(icon);
		frame.setTitle(strings[16]);
		contentPane = new ResultsPanel();
		frame.setContentPane(contentPane);
		helpButton.addActionListener(new ShowFrameAction(this, frame));

		frame = new JFrame();
		frame.setIconImage(icon);
		frame.setTitle(strings[21]);
		frame.setContentPane(AppContext.getInstance().getAboutProvider().getContentPanel());

		aboutButton = createButton(strings[0]);
		aboutButton.addActionListener(new ShowFrameListener(this, frame));
		actionBar.add(aboutButton);

		actionOwner = new ActionOwner(mw);
		actionOwner.setOpaque(false);
		add(actionOwner, strings[4]);

		// All four buttons stay disabled until updateButtons finds a matching panel selected.
		connectButton.setEnabled(false);
		removeButton.setEnabled(false);
		startButton.setEnabled(false);
		refreshButton.setEnabled(false);

		toggleButton = createButton(MainWindow2.idleText);
		toggleButton.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 2));
		toggleButton.setFont(SwingUiSetup.bodyFont);
		toggleButton.setUnderlined(true);
		toggleButton.setForeground(new Color(90, 100, 120));
		toggleButton.setHoverColor(new Color(100, 100, 120));
		toggleButton.addActionListener(new MenuActionListener3(this));

		// Applies the idle styling at once, so the toggle button never shows the plain look set
		// just above.
		setBusy(false);

		searchBox = new SearchBox();
		// Index 0 places the search box ahead of the footer and actionOwner, which were added
		// earlier.
		add(searchBox, strings[4], 0);

		// The GuardException count goes up by one only when the errors array was null when
		// construction began.
		if (g == null) {
			int count = GuardException.getCount();
			count++;
			GuardException.setCount(count);
		}
	}

	/**
	 * When busy is true and errors is non-null, only the busy styling runs. When busy is false, or
	 * errors is null, the idle styling runs, after the busy styling if both apply, so the idle
	 * look wins. A valid license then replaces the text with activeText in either state and leaves
	 * the colours as they are.
	 */
	public void setBusy(boolean busy) {
		GuardException[] g = getErrors();
		try {
			if (busy) {
				toggleButton.setInsetSize(0);
				toggleButton.setOpaque(false);
				toggleButton.setText(MainWindow2.productText);
				toggleButton.setForeground(new Color(90, 100, 120));
				toggleButton.animate(50, toggleButton.getAnimationState());
			}
			if (!busy || g == null) {
				toggleButton.setInsetSize(3);
				toggleButton.setOpaque(true);
				toggleButton.setText(MainWindow2.idleText);
				toggleButton.setBackground(new Color(250, 240, 220));
				toggleButton.setForeground(new Color(60, 60, 60));
				toggleButton.setHoverColor(new Color(60, 60, 60));
				toggleButton.animate(1000, toggleButton.getAnimationState());
			}
			if (AppContext.getInstance().getLicense().isValid()) {
				toggleButton.setText(MainWindow2.activeText);
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}
	}

	/**
	 * Copies the title and name of the profile on the main window's current document into the
	 * search box, then hides the dialog. If the window has no document, the chooser's selection
	 * supplies one. Nothing happens when there is no main window, no document, or no profile.
	 */
	public static void showServer(Settings3 chooserDialog, String host) {
		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
		com.Document2 recentDocument = w != null ? w.getCurrentDocument() : null;

		try {
			// Because of the &&, getSelection is called only when no current document was found,
			// and only in that case must chooserDialog be non-null.
			if (recentDocument == null && chooserDialog.getSelection() != null) {
				recentDocument = chooserDialog.getSelection().getDocument();
			}

			if (w != null && recentDocument != null) {
				ProfileSettings2 profile = recentDocument.getName4();
				if (profile != null) {
					searchBox.applySearch(profile.getTitle(), profile.getName());
					window.setVisible(false);
				}
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}
	}

	/**
	 * If the tracker already has an item under profileName, that item is selected. Otherwise a
	 * delete item is created for the current document, or for the selected panel's document when
	 * there is none. The item is named with a table prefix plus the profile name and attached.
	 * When errors is null, the item is created even if an existing one was found. The dialog is
	 * hidden whenever the profile exists.
	 */
	public static void deleteServer(String profileName) {
		GuardException[] g = getErrors();
		try {

			if (!AppContext.getInstance().getLicense().isValid()) {
				AppContext.getInstance().showLicenseDialog();
				return;
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}

		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
		com.Document2 current = w != null ? w.getCurrentDocument() : null;

		if (w != null && profileName != null) {
			ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile(profileName);
			if (profile != null) {
				Controller tracker = w.getController();
				TrackItem start = tracker.find(profileName);
				if (start != null) {
					tracker.select(start);
				}

				if (start == null || g == null) {
					if (current == null) {
						BasePanel selPanel = w.getSelectedPanel();
						if (selPanel != null) { current = selPanel.getDocument(); }
					}

					TrackItem deleting = w.deleteAction(current).createItem();
					deleting.setName(strings[22] + profile.getName());
					deleting.attach();
				}
				window.setVisible(false);
			}
		}

	}

	/**
	 * Needs no profile: with a main window present, it attaches a disconnect item for the current
	 * document, which may be null here, and hides the dialog.
	 */
	public static void disconnect() {
		try {
			if (!AppContext.getInstance().getLicense().isValid()) {
				AppContext.getInstance().showLicenseDialog();
				return;
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}

		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
		com.Document2 current = w != null ? w.getCurrentDocument() : null;

		if (w != null) {
			TrackItem disconnecting = w.disconnectAction(current).createItem();
			disconnecting.setName(strings[23]);
			disconnecting.attach();
			window.setVisible(false);
		}

	}
	
	/**
	 * Follows the same steps as deleteServer, but builds the item from moveAction and uses a
	 * different name prefix.
	 */
	public static void moveServer(String profileName) {
		GuardException[] g = getErrors();
		try {
			if (!AppContext.getInstance().getLicense().isValid()) {
				AppContext.getInstance().showLicenseDialog();
				return;
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}

		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
		com.Document2 current = w != null ? w.getCurrentDocument() : null;

		if (w != null && profileName != null) {
			ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile(profileName);
			if (profile != null) {
				Controller tracker = w.getController();
				TrackItem start = tracker.find(profileName);
				if (start != null) {
					tracker.select(start);
				}

				if (start == null || g == null) {
					if (current == null) {
						BasePanel selPanel = w.getSelectedPanel();
						if (selPanel != null) { current = selPanel.getDocument(); }
					}

					TrackItem deleting = w.moveAction(current).createItem();
					deleting.setName(strings[18] + profile.getName());
					deleting.attach();
				}
				window.setVisible(false);
			}
		}
	

	}

	/**
	 * Like deleteServer, with two differences: it also needs a non-null chooserDialog, and it
	 * creates no item when no document can be found. host serves both as the profile name and as
	 * the tracker key, and a new item marks the document's status active.
	 */
	public static void connectTo(Settings3 chooserDialog, String host) {
		GuardException[] g = getErrors();
		try {

			if (!AppContext.getInstance().getLicense().isValid()) {
				AppContext.getInstance().showLicenseDialog();
				return;
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}

		if (chooserDialog != null) {
			MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getMainWindow();
			com.Document2 current = w != null ? w.getCurrentDocument() : null;

			if (w != null && host != null) {
				ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile(host);
				if (profile != null) {
					Controller tracker = w.getController();
					TrackItem start = tracker.find(host);
					if (start != null) {
						tracker.select(start);
					}

					if (start == null || g == null) {
						if (current == null) {
							BasePanel selPanel = w.getSelectedPanel();
							if (selPanel != null) { current = selPanel.getDocument(); }
						}

						if (current != null) {
							TrackItem start2 = w.connectAction(host, current).createItem();
							start2.setName(strings[14] + profile.getName());
							start2.attach();
							current.getStatus().setActive(true);
						}
					}
					window.setVisible(false);
				}
			}

		}
	}

	/**
	 * Records host and chooserDialog, then sets the four buttons for the active window's selected
	 * panel. Classes are compared exactly, so subclasses match none of the checks. For example, a
	 * SessionPanel2 enables only the remove button. When there is no window, no panel, or the
	 * panel is of any other class, the buttons stay as they were.
	 */
	public void updateButtons(Settings3 chooserDialog, String host) {
		GuardException[] g = getErrors();
		message = host;
		owner = chooserDialog;
		MainWindow2 w = AppContext.getInstance().getWindowManager().getWindows().getActiveWindow();
		try {
			if (w == null) { return; }
			BasePanel panel = w.getSelectedPanel();
			if (panel == null) { return; }
			if (panel.getClass().equals(com.Document2.class)) {
				connectButton.setEnabled(true);
				removeButton.setEnabled(true);
				startButton.setEnabled(true);
				refreshButton.setEnabled(true);
				if (g != null) { return; }
			}
			if (panel.getClass().equals(PacketCapturePanel.class)) {
				connectButton.setEnabled(false);
				removeButton.setEnabled(false);
				startButton.setEnabled(false);
				refreshButton.setEnabled(false);
				if (g != null) { return; }
			}
			if (panel.getClass().equals(SessionPanel2.class)) {
				connectButton.setEnabled(false);
				removeButton.setEnabled(true);
				startButton.setEnabled(false);
				refreshButton.setEnabled(false);
				if (g != null) { return; }
			}
			if (panel.getClass().equals(SessionPanel3.class)) {
				connectButton.setEnabled(false);
				removeButton.setEnabled(false);
				startButton.setEnabled(false);
				refreshButton.setEnabled(true);
				return;
			}
		} catch (GuardException ge) {
			throw passError(ge);
		}
	}

	/**
	 * Passes the string to the ActionButton constructor, applies the shared font, colours, corner
	 * radius and insets, and adds a no-op listener. Whenever GuardException's mode is non-zero,
	 * every call replaces the static errors array with a new three-slot array.
	 */
	public static com.ActionButton createButton(String strToTranslate) {
		com.ActionButton jb = new com.ActionButton(strToTranslate);
		GuardException[] g = getErrors();
		jb.setFont(SwingUiSetup.bodyFont);
		jb.setForeground(new Color(80, 80, 80));
		jb.setHoverColor(new Color(70, 70, 70));
		try {
			jb.setCornerRadius(2);
			jb.setBorderInsets(3, 5, 3, 5);
			jb.setPressedColor(new Color(250, 250, 250));
			jb.addActionListener(new NoOpListener2());
			if (GuardException.getMode() != 0) {
				setErrors(new GuardException[3]);
			}
			return jb;
		} catch (GuardException ge) {
			throw passError(ge);
		}
	}

	public Settings3 getOwner() {
		return owner;
	}

	public void setOwner(Settings3 owner) {
		this.owner = owner;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static void setErrors(GuardException[] newErrors) {
		errors = newErrors;
	}

	public static GuardException[] getErrors() {
		return errors;
	}

	/**
	 * Returns the same exception, so that callers can write throw passError(ge).
	 */
	private static GuardException passError(GuardException ge) {
		return ge;
	}

	// Decodes the packed string table: chunks are length-prefixed, the first chunk of each part has a fixed length
	static String[] prepareConstants() {
		// Up to 28 entries are decoded; any slot the loop does not reach keeps the empty string
		// from the fill.
		String[] decoded = new String[28];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String chars = "";
		int len = chars.length();
		// The first chunk of the first part is 7 chars long, and the first chunk of the second
		// part is 15.
		int curLen = 7;
		int split = -1;
		boolean lastPart = false;
		while (true) {
			split++;
			// Math.min cuts the chunk short when its length would run past the end of the source.
			String cur = chars.substring(split, Math.min(split + curLen, chars.length()));
			char[] charBuf = cur.toCharArray();
			for (int offset = 0; offset < charBuf.length; offset++) {
				int mask;
				switch (offset % 7) {
				case 0:
					mask = 75;
					break;
				case 1:
					mask = 100;
					break;
				case 2:
					mask = 111;
					break;
				case 3:
					mask = 120;
					break;
				case 4:
					mask = 100;
					break;
				case 5:
					mask = 92;
					break;
				default:
					mask = 62;
					break;
				}
				// Each char is XORed with 126 ^ mask, where the mask is picked by the char's
				// position within the chunk modulo 7. XOR is its own inverse, so applying the same
				// step again restores the input.
				charBuf[offset] = (char) (charBuf[offset] ^ (126 ^ mask));
			}
			// intern makes equal decoded strings share a single instance.
			decoded[count++] = new String(charBuf).intern();

			// When a chunk starts at s and has length n, split moves to s+n, the char there
			// becomes the next length, and the split++ at the top of the loop skips past it to
			// s+n+1.
			split += curLen;
			if (split < len) {
				curLen = chars.charAt(split);
			} else if (!lastPart) {
				chars = "";
				len = chars.length();
				curLen = 15;
				split = -1;
				lastPart = true;
			} else {
				return decoded;
			}
		}
	}

	/**
	 * Installs a new three-slot array as errors and returns it; the static initializer ignores the
	 * returned value.
	 */
	private static GuardException[] createErrorArray() {
		GuardException[] GEArr = new GuardException[3];
		setErrors(GEArr);
		return GEArr;
	}

}
