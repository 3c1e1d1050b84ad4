package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.net.URI;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The desktop client's main window, which its start makes ({@link AppStartupTask}). Its documents
 * stand in tabs ({@link Controller}, at the top): the selected one's view fills the window above a
 * pane whose height and presence each document keeps ({@link #updateDivider}). Its menus open the
 * client's jobs whose parts are in the build; their texts are blank, as the program's are, so its
 * items are named (their component names) after what they open. Closing it asks first
 * ({@link #confirmClose}). Its status window comes and goes over it.
 */
public class MainWindow2 extends JFrame implements TreeActionListener {
	private static final long serialVersionUID = 1L;
	/** The address of the client's web page, which its help menu opens; blank, as the program's texts are. */
	static String appName = "";
	/** The main panel's licence link ({@link MainPanel#setBusy}): idle, busy and licensed; blank, as the program's texts are. */
	static String idleText = "";
	static String productText = "";
	static String activeText = "";
	final JMenuItem newTabItem = item("newTab");
	final JMenuItem closeTabItem = item("closeTab");
	final JMenuItem connectItem = item("connect");
	final JMenuItem sessionsItem = item("sessions");
	final JMenuItem pauseItem = item("pause");
	final JMenuItem terminalItem = item("terminal");
	final JMenuItem serversItem = item("servers");
	final JCheckBoxMenuItem bottomPaneItem = new JCheckBoxMenuItem("");
	final JMenuItem accountItem = item("account");
	final JMenuItem passwordItem = item("password");
	final JMenuItem changePasswordItem = item("changePassword");
	final JMenuItem keysItem = item("keys");
	final JMenuItem backgroundItem = item("background");
	final JMenuItem fontsItem = item("fonts");
	final JMenuItem mailItem = item("mail");
	final JMenuItem logItem = item("log");
	final JMenuItem transfersItem = item("transfers");
	final JMenuItem exitItem = item("exit");
	final JMenuItem aboutItem = item("about");
	final JMenuItem webItem = item("web");
	final JMenuItem updateItem = item("update");
	final JMenuItem installItem = item("install");
	final JMenuItem licenseItem = item("licence");
	final StatusWindow statusWindow = new StatusWindow(this);
	/** The tab bar, the selected document's place and the pane below it, split. */
	final Controller tabPanel = new Controller();
	final JPanel documentArea = new JPanel(new BorderLayout());
	final JPanel bottomPane = new JPanel(new BorderLayout());
	/** The about dialog last opened, if any. */
	private static AboutDialog2 aboutDialog;
	/** The window that shows the selected document on its own while the window pauses, and its panel. */
	final ResourceQuery pauseWindow = new ResourceQuery();
	final MenuPanel pausePanel = new MenuPanel(pauseWindow, this);
	/** The saved sessions, under the menu bar. */
	final PopupWindow sessionsPopup = new PopupWindow(this);
	/** Where the pane below the document shows the client's notes. */
	final SlotPanel notesSlot = new SlotPanel();
	/** Each document's command bar, which the pane below it shows; a document moved to another window takes its own. */
	static final java.util.Map<com.Document2, com.ActionTarget4> commandBars = new java.util.WeakHashMap<>();
	final JSplitPane mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, documentArea, bottomPane);
	final int gapSize = mainSplit.getDividerSize();
	/** When the window last placed the divider itself; -1 while no document is shown. */
	long lastEventTime = -1;
	/** The selected tab's document, if it shows one. */
	com.Document2 activeDocument;
	com.Document2 currentTab;

	public MainWindow2() {
		JMenuBar bar = new JMenuBar();
		JMenu client = new JMenu("");
		client.add(newTabItem);
		client.add(connectItem);
		client.add(sessionsItem);
		client.add(terminalItem);
		client.add(serversItem);
		client.add(item("hosts")).addActionListener(e -> EntryListPanel.open(this));
		client.add(item("files")).addActionListener(e -> new com.Document4(sessionsPopup).showDialog(this));
		client.add(pauseItem);
		client.add(closeTabItem);
		client.add(bottomPaneItem);
		client.addSeparator();
		client.add(accountItem);
		client.add(passwordItem);
		client.add(changePasswordItem);
		client.add(keysItem);
		client.add(backgroundItem);
		client.add(fontsItem);
		client.add(item("folders")).addActionListener(e -> showPage(new RecentFilesPanel()));
		client.add(mailItem);
		client.add(logItem);
		client.add(transfersItem);
		client.addSeparator();
		client.add(exitItem);
		bar.add(client);
		JMenu help = new JMenu("");
		help.add(aboutItem);
		help.add(webItem);
		help.add(updateItem);
		help.add(installItem);
		help.add(licenseItem);
		bar.add(help);
		setJMenuBar(bar);

		AppContext app = AppContext.getInstance();
		mainSplit.setResizeWeight(1);
		getContentPane().add(tabPanel, BorderLayout.NORTH);
		getContentPane().add(mainSplit, BorderLayout.CENTER);
		tabPanel.addListener(this);
		bottomPaneItem.setName("bottomPane");
		bottomPaneItem.setSelected(app.getSettings().getPanelSettings().isEnabled());
		bottomPaneItem.addActionListener(new CheckBoxMenuListener(this, bottomPaneItem, app.getSettings().getPanelSettings()));
		bottomPane.add(notesSlot, BorderLayout.CENTER);
		newTabItem.addActionListener(e -> getDocument(tabPanel.getItems().size()));
		connectItem.addActionListener(e -> {
			ChooserDialog chooser = new ChooserDialog();
			MainPanel panel = new MainPanel(chooser);
			com.Document2 current = getCurrentDocument();
			ProfileSettings2 session = current != null ? current.getName4() : null;
			panel.updateButtons(new Settings3(current != null ? current.getCurrentHost() : null), session != null ? session.getFilePath() : null);
			chooser.setContentPane(panel);
			chooser.pack();
			chooser.setLocationRelativeTo(this);
			chooser.setVisible(true);
		});
		sessionsItem.addActionListener(e -> sessionsPopup.showPopup(getJMenuBar()));
		pauseItem.addActionListener(e -> pause());
		terminalItem.addActionListener(e -> addTerminal());
		serversItem.addActionListener(e -> {
			JDialog servers = new JDialog(this);
			servers.setContentPane(new ResultsPanel());
			servers.setSize(420, 320);
			servers.setLocationRelativeTo(this);
			servers.setVisible(true);
		});
		pauseWindow.setContentPane(pausePanel);
		pauseWindow.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				pausePanel.hidePanel();
			}
		});
		closeTabItem.addActionListener(e -> {
			if (tabPanel.getSelectedItem() != null) {
				tabPanel.removeItem(tabPanel.getSelectedItem(), true, true);
			}
		});
		SwingUtilities.invokeLater(new PropertyRegistrar(this));
		addComponentListener(new java.awt.event.ComponentAdapter() {
			@Override
			public void componentResized(java.awt.event.ComponentEvent e) {
				AppContext.scheduler.execute(new DeferredRunnable(MainWindow2.this));
			}
		});
		accountItem.addActionListener(e -> showAccount());
		passwordItem.addActionListener(e -> new PasswordDialog2(this).setVisible(true));
		changePasswordItem.addActionListener(e -> new PasswordChangeDialog(this).setVisible(true));
		keysItem.addActionListener(e -> showPage(new ItemSlotPanel()));
		backgroundItem.addActionListener(e -> showPage(new PathSettingsPanel()));
		fontsItem.addActionListener(e -> showPage(new FontPanel()));
		mailItem.addActionListener(e -> new MainFrame4());
		logItem.addActionListener(e -> showLog(app.logWindow()));
		transfersItem.addActionListener(e -> {
			JDialog dialog = new JDialog(this);
			dialog.setName("transfers");
			dialog.setContentPane(new javax.swing.JScrollPane(app.getTransferQueue().createTable()));
			dialog.setSize(500, 300);
			dialog.setLocationRelativeTo(this);
			dialog.setVisible(true);
		});
		exitItem.addActionListener(new ForwardingActionListener4(this));
		aboutItem.addActionListener(e -> aboutDialog = new AboutDialog2(this));
		webItem.addActionListener(new ViewActionListener(this));
		updateItem.addActionListener(e -> new UpdateManager().showUpdater());
		installItem.addActionListener(e -> app.logWindow().controller.promptUpdate(false));
		licenseItem.addActionListener(e -> app.showLicenseDialog());
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new MainWindowCloser(this));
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

	public Controller getTabPanel() {
		return tabPanel;
	}

	public Controller getController() {
		return tabPanel;
	}

	/** A new terminal document, in a tab at the index, selected. */
	public com.Document2 getDocument(int index) {
		com.Document2 document = newDocument();
		TrackItem item = new TrackItem("");
		item.setView(document);
		tabPanel.insertItem(item, index);
		return document;
	}

	/** A new terminal document for a host, in a tab of its own after the others, selected; the session is its saved one, if any. */
	public MainPanel2 createMwFor(String host, ProfileSettings2 settings) {
		com.Document2 document = getDocument(tabPanel.getItems().size());
		document.setSettings(settings);
		return new MainPanel2(tabPanel.getSelectedItem(), document);
	}

	/** A terminal widget with its command bar, in no tab yet. */
	com.Document2 newDocument() {
		com.Document2 document = new com.Document2(new com.Editor(80, 24, 1000));
		document.setPrimaryModel(AppContext.getInstance().getSettings().getPanelSettings());
		commandBars.put(document, new com.ActionTarget4(document));
		return document;
	}

	/** Gives the window a new terminal tab, selected, when it holds none. */
	void keepATab() {
		if (tabPanel.getItems().isEmpty()) {
			getDocument(0);
		}
	}

	/** Adds a terminal to the selected tab, beside the one or ones it shows ({@link com.Controller}), and shows it. */
	void addTerminal() {
		TrackItem item = tabPanel.getSelectedItem();
		if (item == null || !(item.getView() instanceof com.Document2 || item.getView() instanceof com.Controller)) {
			return;
		}
		if (item.getView() instanceof com.Document2) {
			item.setView(new com.Controller((com.Document2) item.getView()));
		}
		((com.Controller) item.getView()).addTerminal("", newDocument());
		tabPanel.select(item);
	}

	/** Shows the document's saved session (the file at the path) in its tab, under its title, and selects it. */
	public void loadDocument(com.Document2 document, String path, boolean ask) {
		for (TrackItem item : tabPanel.getItems()) {
			if (item.getView() == document) {
				item.setName(document.getName4() != null ? document.getName4().getTitle() : new java.io.File(path).getName());
				tabPanel.select(item);
			}
		}
	}

	/** Shows the selected document on its own window, this one paused, until it is given back ({@link #resumeFromPause}). */
	void pause() {
		if (activeDocument != null && activeDocument.getParent() == documentArea && !pauseWindow.isVisible()) {
			pausePanel.showPanel(activeDocument);
			pauseWindow.setLocationRelativeTo(this);
			pauseWindow.setVisible(true);
			documentArea.repaint();
		}
	}

	/** Takes the document shown on its own back into the window. */
	public void resumeFromPause() {
		if (activeDocument != null) {
			documentArea.removeAll();
			documentArea.add(activeDocument);
			documentArea.revalidate();
			documentArea.repaint();
		}
	}

	public static AboutDialog2 getAboutDialog() {
		return aboutDialog;
	}

	public com.Document2 getCurrentDocument() {
		return activeDocument;
	}

	/** The main panel's jobs on the document ({@link DocumentAction}): connecting it to the host's saved session, disconnecting, closing and moving it. */
	public DocumentAction connectAction(String host, com.Document2 document) {
		return new DocumentAction(this, document, DocumentAction.CONNECT, host);
	}

	public DocumentAction disconnectAction(com.Document2 document) {
		return new DocumentAction(this, document, DocumentAction.DISCONNECT, null);
	}

	public DocumentAction deleteAction(com.Document2 document) {
		return new DocumentAction(this, document, DocumentAction.DELETE, null);
	}

	public DocumentAction moveAction(com.Document2 document) {
		return new DocumentAction(this, document, DocumentAction.MOVE, null);
	}

	/** The selected tab's view, if any. */
	public BasePanel getSelectedPanel() {
		TrackItem item = tabPanel.getSelectedItem();
		return item != null ? item.getView() : null;
	}

	/**
	 * Shows the pane below the document as the document keeps it: present or not, and how high;
	 * the divider's moves that follow are the window's own, not the user's.
	 */
	public void updateDivider(BasePanel panel) {
		lastEventTime = System.currentTimeMillis();
		Settings2 model = panel instanceof com.Document2 ? ((com.Document2) panel).getPrimaryModel() : null;
		boolean shown = model != null && model.isEnabled();
		bottomPane.setVisible(shown);
		if (shown && mainSplit.getHeight() > 0) {
			int height = Math.max(model.getCount(), bottomPane.getPreferredSize().height);
			mainSplit.setDividerLocation(Math.max(0, mainSplit.getHeight() - height - gapSize));
		}
		mainSplit.revalidate();
	}

	@Override
	public void onNodeSelected(MouseState event) {
		BasePanel view = event.getModel().getView();
		documentArea.removeAll();
		documentArea.add(view);
		activeDocument = currentTab = view instanceof com.Document2 ? (com.Document2) view
				: view instanceof com.Controller ? ((com.Controller) view).getSelected() : null;
		notesSlot.showHost(AppContext.getInstance().getNotesPanel());
		BorderLayout layout = (BorderLayout) bottomPane.getLayout();
		if (layout.getLayoutComponent(BorderLayout.SOUTH) != null) {
			bottomPane.remove(layout.getLayoutComponent(BorderLayout.SOUTH));
		}
		if (commandBars.containsKey(activeDocument)) {
			bottomPane.add(commandBars.get(activeDocument).getPanel(), BorderLayout.SOUTH);
		}
		updateDivider(activeDocument != null ? activeDocument : view);
		documentArea.revalidate();
		documentArea.repaint();
	}

	@Override
	public void onNodeDeleted(MouseState event) {
		if (event.getModel().getView() != null && event.getModel().getView().getParent() == documentArea) {
			documentArea.removeAll();
			documentArea.repaint();
			activeDocument = currentTab = null;
			lastEventTime = -1;
		}
		// once the tab has gone where it goes; a dragged-out window that lost its last tab is closed by then
		SwingUtilities.invokeLater(() -> {
			if (isDisplayable()) {
				keepATab();
			}
		});
	}

	@Override
	public void onNodeRenamed(MouseState event) {
	}

	@Override
	public void onNodeMoved(MouseState event) {
	}

	@Override
	public void onNodeAdded(MouseState event) {
	}

	/** Closes a main window other than the first, once its last tab has gone: the settings are written. */
	public void saveAndClose() {
		AppContext.getInstance().saveSettings();
		dispose();
	}

	/** The account dialog where an account is signed in, else the sign-in window. */
	void showAccount() {
		AppContext app = AppContext.getInstance();
		JDialog dialog = app.accountDialog.getAccount() != null ? app.accountDialog : app.loginFrame;
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** Lays its documents out again and paints the window again, as after a change of its background. */
	public void refresh() {
		revalidateDocuments();
		repaint();
	}

	/** A settings page of the client's own settings, in a dialog of its own over the window. */
	/** Shows the settings page in a dialog; as the dialog closes, the client's settings are written. */
	void showPage(SettingsPanel page) {
		JDialog dialog = new JDialog(this);
		page.dialogParent = this;
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosed(java.awt.event.WindowEvent e) {
				new SettingsSaveThread(page).start();
			}
		});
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
	 * The main window's status window, over it: the client's connection log ({@link LogPanel});
	 * Escape hides it and gives the focus back to the window's document ({@link HideAndFinish}).
	 */
	public static class StatusWindow extends JDialog {
		private static final long serialVersionUID = 1L;

		StatusWindow(MainWindow2 owner) {
			super(owner);
			setContentPane(new LogPanel());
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
