package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URI;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The desktop client's main window, which its start makes ({@link AppStartupTask}). Its menus open
 * the client's jobs whose parts are in the build; their texts are blank, as the program's are, so
 * its items are named (their component names) after what they open. Closing it asks first
 * ({@link #confirmClose}). Its status window comes and goes over it.
 */
public class MainWindow2 extends JFrame {
	private static final long serialVersionUID = 1L;
	/** The address of the client's web page, which its help menu opens; blank, as the program's texts are. */
	static String appName = "";
	final JMenuItem accountItem = item("account");
	final JMenuItem keysItem = item("keys");
	final JMenuItem mailItem = item("mail");
	final JMenuItem logItem = item("log");
	final JMenuItem exitItem = item("exit");
	final JMenuItem aboutItem = item("about");
	final JMenuItem webItem = item("web");
	final JMenuItem updateItem = item("update");
	/** The updater's dialog, made when first asked for. */
	LogDialog updater;
	final StatusWindow statusWindow = new StatusWindow(this);

	public MainWindow2() {
		JMenuBar bar = new JMenuBar();
		JMenu client = new JMenu("");
		client.add(accountItem);
		client.add(keysItem);
		client.add(mailItem);
		client.add(logItem);
		client.addSeparator();
		client.add(exitItem);
		bar.add(client);
		JMenu help = new JMenu("");
		help.add(aboutItem);
		help.add(webItem);
		help.add(updateItem);
		bar.add(help);
		setJMenuBar(bar);

		AppContext app = AppContext.getInstance();
		accountItem.addActionListener(e -> showAccount());
		keysItem.addActionListener(e -> showPage(new ItemSlotPanel()));
		mailItem.addActionListener(e -> new MainFrame4());
		logItem.addActionListener(e -> showLog(app.logWindow()));
		exitItem.addActionListener(new ForwardingActionListener4(this));
		aboutItem.addActionListener(e -> new AboutDialog2(this));
		webItem.addActionListener(new ViewActionListener(this));
		updateItem.addActionListener(e -> showUpdater());
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				confirmClose();
			}
		});
		app.sessions.add(this);
	}

	private static JMenuItem item(String name) {
		JMenuItem item = new JMenuItem("");
		item.setName(name);
		return item;
	}

	@Override
	protected JRootPane createRootPane() {
		JRootPane root = new JRootPane() {
			private static final long serialVersionUID = 1L;

			@Override
			protected Container createContentPane() {
				return new Content();
			}
		};
		root.setOpaque(true);
		return root;
	}

	@Override
	public Content getContentPane() {
		return (Content) super.getContentPane();
	}

	@Override
	public void dispose() {
		AppContext.getInstance().sessions.remove(this);
		super.dispose();
	}

	/** The account dialog where an account is signed in, else the sign-in window. */
	void showAccount() {
		AppContext app = AppContext.getInstance();
		JDialog dialog = app.accountDialog.getAccount() != null ? app.accountDialog : app.loginFrame;
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** A settings page of the client's own settings, in a dialog of its own over the window. */
	void showPage(SettingsPanel page) {
		JDialog dialog = new JDialog(this);
		dialog.setContentPane(page);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	private void showLog(LogWindow log) {
		if (!log.isVisible()) {
			log.setSize(700, 400);
			log.setLocationRelativeTo(this);
		}
		log.setVisible(true);
		log.toFront();
	}

	/** The updater's dialog, which reads the update server's version file as it is shown. */
	void showUpdater() {
		if (updater == null) {
			Updater2 model = new Updater2();
			model.setDownloader(new RemoteClient());
			updater = new LogDialog(this, model);
			model.setCallback(updater);
		}
		updater.setLocationRelativeTo(this);
		updater.setVisible(true);
	}

	/** Asks whether the client is to close; if so, keeps the window's bounds and closes the client. */
	public void confirmClose() {
		if (JOptionPane.showConfirmDialog(this, "", "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			AppContext.getInstance().getSettings().setBounds(getBounds());
			AppContext.getInstance().shutdown();
		}
	}

	/** Opens the address in this machine's browser. */
	void openBrowser(String address) {
		try {
			Desktop.getDesktop().browse(new URI(address));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Brings the view of its documents up to date. */
	public void revalidateDocuments() {
		getContentPane().revalidate();
		getContentPane().repaint();
	}

	/** Gives the focus to its document: the first component of the window that takes it. */
	public void focusDocument() {
		Component target = getContentPane().getFocusTarget();
		if (target != null) {
			target.requestFocusInWindow();
		}
	}

	public StatusWindow getStatusWindowAlt() {
		return statusWindow;
	}

	/** The status window of the client's main window, shown over it. */
	public static StatusWindow showStatusWindow() {
		StatusWindow window = AppContext.getInstance().mainFrame.getStatusWindowAlt();
		window.setLocationRelativeTo(window.getOwner());
		window.setVisible(true);
		return window;
	}

	/** The window's content; the Ctrl key pressed and released alone in a terminal gives it the focus. */
	public static class Content extends JPanel {
		private static final long serialVersionUID = 1L;

		Content() {
			super(new BorderLayout());
		}

		/** The first component of the window, in its focus order, that can take the focus. */
		public Component getFocusTarget() {
			Container root = getFocusCycleRootAncestor();
			return root.getFocusTraversalPolicy().getFirstComponent(root);
		}
	}

	/**
	 * The main window's status window, over it: Escape hides it and gives the focus back to the
	 * window's document ({@link HideAndFinish}). What it shows comes in with its panels.
	 */
	public static class StatusWindow extends JDialog {
		private static final long serialVersionUID = 1L;

		StatusWindow(MainWindow2 owner) {
			super(owner);
			setSize(400, 300);
			getRootPane().registerKeyboardAction(e -> SwingUtilities.invokeLater(new HideAndFinish(owner)),
					KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		}

		/** Brings it to the front with the focus. */
		public void activate() {
			toFront();
			requestFocus();
		}
	}
}
