package unnamed;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The desktop client, one for the program: it holds the client's settings and the frames that its
 * start ({@link AppStartupTask}) makes. Only the part that the files in the build call stands yet;
 * its settings are kept in its folder.
 */
public class AppContext {
	/** The seed of the key that encrypts the saved notes and passwords ({@code DesCrypto}). */
	static long keySeed;
	/** When the client started (ms since 1970). */
	public static final long startTime = System.currentTimeMillis();
	/** Runs the client's tasks, at once or after a delay (ms), on a daemon thread. */
	public static final Scheduler scheduler = new Scheduler();
	/**
	 * The scheduler, under the names its callers give it: a closed terminal connection letting go
	 * of its parts, the menus' and dialogs' background work, the launcher's clean-up, the file browser's folders.
	 */
	public static final Scheduler DISPATCHER = scheduler;
	public static final Scheduler dispatcher = scheduler;
	public static final Scheduler worker = scheduler;
	public static final Scheduler tasks = scheduler;
	public static final Scheduler taskQueue = scheduler;
	public static final Scheduler deferredRunner = scheduler;
	public static final Scheduler instance = scheduler;
	public static final Scheduler executor = scheduler;
	/** The names of the font families that this machine has. */
	public static final HashSet<String> availableFonts = new HashSet<>(
			Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
	/** Runs the start's tasks in the background, on daemon threads. */
	static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	/** Where listeners of the client's window events register (the updater's password prompts). */
	public static final Events events = new Events();
	/**
	 * The client's HTTP client ({@link Downloader}); unset, as {@code Downloader.createClient} registers its
	 * schemes under hidden names, blank, which the HTTP library refuses.
	 */
	static org.apache.hc.client5.http.classic.HttpClient httpClient;
	private static AppContext theInstance;
	SwingUiSetup uiSetup;
	EditorFrame editorFrame;
	LoginFrame loginFrame;
	AccountDialog2 accountDialog;
	MainWindow2 mainFrame;
	/** The client's main windows. */
	final SessionManager2 sessions = new SessionManager2();
	private LogWindow logWindow;
	private final ImageSettings imageSettings = new ImageSettings();
	private final ColorScheme themes = newThemes();
	private final SlotManager slotManager = new SlotManager();
	/** The families of the fonts that the client brings itself; their font files are not in the tree, so there are none. */
	public static final java.util.List<String> customFonts = new java.util.ArrayList<>();
	private LogDialog updater;
	private final License license = new License();
	private LicenseDialog licenseDialog;
	/** Released once the start has made the client's frames. */
	final Semaphore startupLatch = new Semaphore(0);
	private final Flags5 settings = loadSettings();
	private NoteTreePanel notesPanel;
	private final Preferences preferences = new Preferences();
	private final ProfileStore profiles = new ProfileStore();
	private final WindowRegistry windowRegistry = new WindowRegistry();
	private final IconCache iconCache = new IconCache();
	private final ResultStore resultStore = new ResultStore();
	private final MouseSettings mouseSettings = new MouseSettings();
	private final Refresher refresher = new Refresher();
	private final Updater transferQueue = new Updater();
	private final Connector connector = new Connector();
	private final ConfigOptions options = new ConfigOptions();
	private final AboutProvider aboutProvider = new AboutProvider();
	/** The main panel last made, in the chooser of a main window's connect item ({@link MainPanel}). */
	private MainPanel mainPanel;
	private final FileLibrary library = new FileLibrary();
	/** The quick commands by id, and what happened to them ({@link NodeListPanel}). */
	private final EntryIndex indexer = new EntryIndex();
	private final EntryHistory history = new EntryHistory();
	/** The paths of the files that the client has put in place (moved in the file browser's tree, {@link FileTreeTransferHandler}); nothing reads them yet. */
	private final RecentList projects = new RecentList();
	/** The folders that the client keeps its data in, its own first ({@link RecentFilesPanel}); those added are kept for the run. */
	public static final java.util.ArrayList<String> entries = new java.util.ArrayList<>(Arrays.asList(Config4.defaultDirectory));
	/** Where the client's notices go ({@link NotificationForwarder}). */
	final Notifier notifier = new Notifier();
	/** Those told when the client's views are brought up to date ({@link #refresh}). */
	private final java.util.List<StateListener2> stateListeners = new java.util.concurrent.CopyOnWriteArrayList<StateListener2>();

	/** The desktop client's start: the one client runs its start step on the event thread. */
	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(new AppStartupTask(getInstance()));
	}

	public static synchronized AppContext getInstance() {
		if (theInstance == null) {
			theInstance = new AppContext();
		}
		return theInstance;
	}

	public Flags5 getSettings() {
		return settings;
	}

	/** The saved sessions, read from their files as they are asked for. */
	public ProfileStore getProfiles() {
		return profiles;
	}

	/** The saved sessions, under the other names its callers give them. */
	public ProfileStore getStore() {
		return profiles;
	}

	public ProfileStore getRegistry() {
		return profiles;
	}

	/** The client's icons. */
	public IconCache getIconCache() {
		return iconCache;
	}

	/** The windows open on saved sessions, by title. */
	public WindowRegistry getWindowRegistry() {
		return windowRegistry;
	}

	/** The saved servers. */
	public ResultStore getResultStore() {
		return resultStore;
	}

	/** The choices of how a completion is put in. */
	public Preferences getPreferences() {
		return preferences;
	}

	public static AppContext current() {
		return getInstance();
	}

	/** The client's one notes panel, which the main windows' slots take in turn. */
	public synchronized NoteTreePanel getNotesPanel() {
		if (notesPanel == null) {
			notesPanel = new NoteTreePanel();
		}
		return notesPanel;
	}

	static Flags5 getSettings(AppContext app) {
		return app.settings;
	}

	/**
	 * The client's fonts and look and feel ({@link FontLoader}), then the look and feel and font
	 * that its settings name, where they name one.
	 */
	void applyAppearance(String lookAndFeel, String fontName, int fontSize) {
		new FontLoader().run();
		if (!Helpers.isBlank(lookAndFeel)) {
			try {
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!Helpers.isBlank(fontName)) {
			SwingUiSetup.defaultFont = Helpers.fontNamed(fontName, Font.PLAIN, fontSize);
		}
	}

	/** Makes the language of the settings (a language tag) the one of the client's texts and controls. */
	void applyLanguage(String language) {
		com.LibraryBootstrap.registerDefaults();
		if (!Helpers.isBlank(language)) {
			Locale locale = Locale.forLanguageTag(language);
			Locale.setDefault(locale);
			JComponent.setDefaultLocale(locale);
		}
	}

	/** The client's options ({@link ConfigOptions}). */
	public ConfigOptions getOptions() {
		return options;
	}

	public AboutProvider getAboutProvider() {
		return aboutProvider;
	}

	public void setMainPanel(MainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	/** The client's recent files ({@link FileLibrary}). */
	public FileLibrary getLibrary() {
		return library;
	}

	public EntryIndex getIndexer() {
		return indexer;
	}

	public EntryHistory getHistory() {
		return history;
	}

	public RecentList getProjects() {
		return projects;
	}

	public void addStateListener(StateListener2 listener) {
		stateListeners.add(listener);
	}

	public void removeStateListener(StateListener2 listener) {
		stateListeners.remove(listener);
	}

	/** The client's options as its file browser reads them: the same {@link ConfigOptions}. */
	public ConfigOptions getConfig() {
		return options;
	}

	/** The settings have changed: writes them, and brings the client's views up to date with them. */
	public void reload() {
		saveSettings();
		refresh();
	}

	/** The client's link to its account server, which keeps the master password. */
	public Connector getConnector() {
		return connector;
	}

	/** Makes the folder the client's data folder in its settings, and one of its folders ({@link #entries}). */
	public void select(String path) {
		settings.setDefaultLabel(path);
		if (!entries.contains(path)) {
			entries.add(path);
		}
	}

	/**
	 * Takes the client's data from the folder ({@code Config4.defaultDirectory}): its saved sessions, their
	 * folders' names and its settings' file are there from now on, read anew as they are asked for.
	 */
	public void load(String path) {
		Config4.defaultDirectory = path;
		profiles.reload();
		refresh();
	}

	/** The client's mail account, kept with its settings. */
	public Profile getProfile() {
		return settings.getProfile();
	}

	/** The settings file in the client's folder ({@code Config4.defaultDirectory}). */
	public static File settingsFile() {
		return new File(Config4.defaultDirectory, "settings.xml");
	}

	private static Flags5 loadSettings() {
		try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(settingsFile()))) {
			return (Flags5) decoder.readObject();
		} catch (IOException | RuntimeException e) {
			return new Flags5();
		}
	}

	/** Writes the settings into the client's folder, where the next start reads them. */
	public void saveSettings() {
		try {
			writeSettings();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Writes the client's settings to their file. */
	void writeSettings() throws IOException {
		settingsFile().getParentFile().mkdirs();
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(settingsFile()))) {
			encoder.writeObject(settings);
		}
	}

	/**
	 * The client's log window; once it is made, what the client prints (its standard output and
	 * error) is shown there too.
	 */
	synchronized LogWindow logWindow() {
		if (logWindow == null) {
			logWindow = new LogWindow(new UpdaterFrame());
			System.setOut(new ListeningPrintStream(System.out, logWindow));
			System.setErr(new ListeningPrintStream(System.err, logWindow));
		}
		return logWindow;
	}

	/** The client's licence, which the licence server has taken a key for, or not. */
	public License getLicense() {
		return license;
	}

	private static ColorScheme newThemes() {
		ColorScheme themes = new ColorScheme();
		themes.reset();
		return themes;
	}

	/** The client's colour schemes, the default one current. */
	public ColorScheme getThemes() {
		return themes;
	}

	/** The client's two fonts, as its settings name them ({@link FontPanel}). */
	public SlotManager getSlotManager() {
		return slotManager;
	}

	/** Makes the two fonts, at the size, the ones of the controls made from now on and of the open windows. */
	public void setFonts(String primary, String secondary, int size) {
		SwingUiSetup.defaultFont = Helpers.fontNamed(primary, java.awt.Font.PLAIN, size);
		SwingUiSetup.applyFont(SwingUiSetup.defaultFont);
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			SwingUtilities.updateComponentTreeUI(window);
		}
	}

	/** Keeps the two fonts and the size in the settings. */
	public void storeFonts(String primary, String secondary, int size) {
		settings.setFontName(primary);
		settings.setSecondaryFontName(secondary);
		settings.setFontSize(size);
		saveSettings();
	}

	/** The background image's settings ({@link PathSettingsPanel}). */
	public ImageSettings getImageSettings() {
		return imageSettings;
	}

	/** The licence dialog, over the client's main window. */
	public void showLicenseDialog() {
		if (licenseDialog == null) {
			licenseDialog = new LicenseDialog(mainFrame, license);
		}
		licenseDialog.setLocationRelativeTo(mainFrame);
		licenseDialog.setVisible(true);
	}

	/** The updater's dialog ({@link LogDialog} over {@link Updater2}), made when first asked for. */
	public synchronized LogDialog getFrame() {
		if (updater == null) {
			Updater2 model = new Updater2();
			model.setDownloader(new RemoteClient());
			updater = new LogDialog(mainFrame, model);
			model.setCallback(updater);
		}
		return updater;
	}

	/** The client's first main window. */
	public MainWindow2 getMainWindow() {
		return mainFrame;
	}

	/** Shows the updater's dialog. */
	public void show() {
		getFrame().setVisible(true);
	}

	/** The client's main windows ({@link SessionManager2}). */
	public SessionManager2 getWindowManager() {
		return sessions;
	}

	public SessionManager2 getWorkspace() {
		return sessions;
	}

	public SessionManager2 getSession() {
		return sessions;
	}

	/** Readies the client for an update's installer: its settings are written for the new version. */
	public void prepareInstall() {
		saveSettings();
	}

	/** Closes the client: its settings are written, then the program ends. */
	public void shutdown() {
		saveSettings();
		System.exit(0);
	}

	public MouseSettings getMouseSettings() {
		return mouseSettings;
	}

	/** What saved data calls once it changed (a saved profile, a reordered list). */
	public Refresher getRefresher() {
		return refresher;
	}

	/** The client's transfers ({@link DownloadJob}s), which run one after another. */
	public Updater getTransferQueue() {
		return transferQueue;
	}

	/** Brings the client's status up to date ({@link StatusPoller}): its views. */
	public void poll() {
		refresh();
	}

	/** Brings the client's views up to date on the event thread ({@code ViewRefresher}), and tells its state listeners. */
	public void refresh() {
		SwingUtilities.invokeLater(new ViewRefresher(this));
		for (StateListener2 listener : stateListeners) {
			listener.onStateChanged(settings);
		}
	}

	void refreshView() {
		refresher.refresh();
	}

	/** Brings the client's views of its saved data up to date: those of its main windows. */
	public final class Refresher {
		public void refresh() {
			sessions.select(new EventForwarder(sessions));
		}
	}

	/** The listeners of the client's window events. */
	public static final class Events {
		/** The listener hears every window event (a window opening, say) from now on. */
		public void register(AWTEventListener listener) {
			Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK);
		}
	}

	/** The client's scheduler, with the forms its callers use: a task at once, or after a delay in ms. */
	public static final class Scheduler extends ScheduledThreadPoolExecutor {
		Scheduler() {
			super(1, runnable -> {
				Thread thread = new Thread(runnable);
				thread.setDaemon(true);
				return thread;
			});
		}

		public void schedule(Runnable task) {
			execute(task);
		}

		public void post(Runnable task) {
			execute(task);
		}

		public ScheduledFuture<?> schedule(Runnable task, long delay) {
			return schedule(task, delay, TimeUnit.MILLISECONDS);
		}

		public void execute(Runnable task, long delay) {
			schedule(task, delay);
		}

		public void dispatch(Runnable task, long delay) {
			schedule(task, delay);
		}

		/** Runs the task every period (ms), the first time after one, until its handle is cancelled. */
		public TaskHandle scheduleRepeating(Runnable task, long period) {
			TaskHandle handle = new TaskHandle(task, TaskHandle.PRIORITY_NORMAL);
			scheduleAtFixedRate(() -> {
				if (handle.isCancelled()) {
					throw new java.util.concurrent.CancellationException();
				}
				task.run();
			}, period, period, TimeUnit.MILLISECONDS);
			return handle;
		}
	}
}
