/*
 * Builds a panel that shows a scrolling TorrentDetailPanel for the state of a SessionController,
 * with a small load button wired to that controller. The constructor binds the panel's DataSource
 * to the controller and starts a repeating FlushTask3 with a period of 1000. onDetach stops that
 * timer and closes the DataSource, so it must run once the panel is no longer shown. The button
 * and layout texts come from a static string table filled when the class loads.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class SearchablePanel extends BasePanel {

	private static final long serialVersionUID = 3758545723083747102L;

	TrackItem item;

	/**
	 * Per-page state; resetState marks it incomplete and stamps the start time, and onDetach
	 * closes it.
	 */
	DataSource pageState = new DataSource();
	boolean active = true;

	com.Document2 handler;
	SessionController source;

	String title2;
	TorrentDetailPanel list;
	TaskHandle refreshTimer;

	/**
	 * Static flag shared by all instances; the static initializer sets it to true before any
	 * constructor runs.
	 */
	public static boolean isFeatureEnabled() {
		return enabled;
	}

	public static void setFeatureEnabled(boolean enabled) {
		SearchablePanel.enabled = enabled;
	}

	public static boolean isFeatureDisabled() {
		return !isFeatureEnabled();
	}

	private static boolean enabled;

	void resetState() {
		pageState.complete = false;
		pageState.startTime = System.currentTimeMillis();
	}

	/**
	 * Reads the flag once at the start, so changing it later does not alter this instance's
	 * counter step.
	 */
	public SearchablePanel(SessionController source, String title2) {
		handle(AppContext.getInstance().getSession().getState());
		boolean guard = isFeatureEnabled();

		this.title2 = title2;
		this.source = source;
		setOpaque(false);
		setLayout(new MigLayout(labels[3], labels[4], labels[0]));

		JPanel panel = new JPanel(new MigLayout(labels[2]));
		panel.setOpaque(false);

		Controller tree = new Controller();

		tree.setOpaque(false);
		tree.setVisible(false);
		tree.setBorder(new EmptyBorder(0, 0, 0, 0));
		tree.setDragEnabled(true);
		tree.getFlowLayout().setAlignment(1);
		tree.setAlignmentX(.5f);
		tree.setWrapEnabled(false);

		com.ActionButton loadButton = new com.ActionButton(labels[1]);
		loadButton.setFontSize(10);
		loadButton.setMargins(0, 5, 0, 5);

		panel.add(loadButton, labels[5]);

		// The listener receives the controller as passed in, not the root stored later by
		// setSource.
		loadButton.addActionListener(new NonEmptyActionListener(this, source));

		list = new TorrentDetailPanel();
		JScrollPane scrollPane = new JScrollPane(list);
		add(scrollPane, labels[6]);

		scrollPane.getViewport().setOpaque(false);
		scrollPane.getVerticalScrollBar().setOpaque(false);
		scrollPane.getHorizontalScrollBar().setOpaque(false);

		pageState.bind(source);
		updateBorder();

		// The returned handle is kept only so onDetach can cancel this repeating task.
		refreshTimer = AppContext.scheduler.scheduleRepeating(new FlushTask3(
				this, source), 1000);

		// Replaces the source field with the controller's root, while pageState, the button
		// listener and the timer task keep the controller that was passed in.
		setSource(source.getRoot());

		// counter only advances while the feature flag is off
		if (!guard) {
			int counter = GuardException.getCounter();
			counter++;
			GuardException.setCounter(counter);
		}
	}

	BasePanel createCardPanel() {
		BasePanel panel = new BasePanel();
		panel.setOpaque(true);
		panel.setBackground(new Color(255, 255, 255));
		panel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(10, 4, 4, 4),
				BorderFactory.createLineBorder(new Color(220, 220, 220)) 
		        ));
		return panel;
	}

	/**
	 * Does nothing unless Config4.liveView is set; otherwise forwards the state to the detail
	 * list.
	 */
	public void handle(DataSource state) {
		if (!Config4.liveView)
			return;

		list.showTorrent(state);

	}

	/**
	 * Clearing active, cancelling the timer and closing pageState together end this panel's
	 * periodic work.
	 */
	public void onDetach() {
		active = false;
		refreshTimer.cancel();
		pageState.close();
	}

	/** Shows the state in its list. */
	public void passThrough(DataSource state) {
		// Unlike handle, this is not gated by Config4.liveView.
		list.showTorrent(state);
	}

	public void updateBorder() {
		BorderFactory.createMatteBorder(2, 0, 0, 0, AppContext.getInstance().getThemes()
				.getCurrent().getAccent());
	}



	public TrackItem getAttachedItem() {
		return item;
	}

	public void setAttachedItem(TrackItem item) {
		this.item = item;
	}

	public DataSource getPageState() {
		return pageState;
	}

	public void setPageState(DataSource pageState) {
		this.pageState = pageState;
	}

	public SessionController getSource() {
		return source;
	}

	public void setSource(SessionController source) {
		this.source = source;
	}

	public com.Document2 getRenderer() {
		return handler;
	}

	public void setRenderer(com.Document2 renderer) {
		this.handler = renderer;
	}

	public String getTitle() {
		return title2;
	}

    public void setTitle(String title) {
		this.title2 = title;
	}

    /**
     * Filled once by the static initializer; its entries serve as the MigLayout constraints and
     * the button text.
     */
    private static final String[] labels;

	static {
		String[] decoded = new String[7];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		String data = "";
		int dataLength = "".length();
		// First chunk length; after each chunk, the next length is read as the character that
		// follows it in the data.
		char chunkLength = '\u0014';
		int pos = -1;
		setFeatureEnabled(true);
		outer: while (true) {
			int key = 60;
			pos++;
			String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
			int mode = -1;
			while (true) {
				int currentMode = mode;
				int previousMode = mode;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				char[] buffer = chars;
				int currentKey = key;
				int charIndex = 0;
				while (true) {
					int remaining = charCount;
					char[] bufferCopy = buffer;
					int keyCopy = currentKey;
					charCount = remaining;
					// Once every character of the chunk has been transformed, the result is
					// interned and stored in the next table slot.
					if (remaining <= charIndex) {
						String value = new String(buffer).intern();
						int countCopy = charCount;
						switch (currentMode) {
						case 0:
							decoded[index++] = value;
							if ((pos += chunkLength) < dataLength) {
								chunkLength = data.charAt(pos);
								break;
							}
							labels = decoded;
							break outer;
						// The first pass runs with mode -1; when its data runs out, it resets the
						// data, chunk length and position and falls into a second pass with key 90
						// and mode 0, which publishes the table when its own data ends.
						default:
							decoded[index++] = value;
							if ((pos += chunkLength) < dataLength) {
								chunkLength = data.charAt(pos);
								continue outer;
							}
							data = "";
							dataLength = "".length();
							chunkLength = '\r';
							pos = -1;
							break;
						}
						key = 90;
						pos++;
						chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
						mode = 0;
						break;
					}
					char[] target = buffer;
					int mask = currentKey;
					int at = charIndex;
					char ch = target[at];
					int salt;
					// The salt cycles through seven values by character position, so position 8
					// uses the same salt as position 1.
					switch (charIndex % 7) {
					case 0:
						salt = 17;
						break;
					case 1:
						salt = 56;
						break;
					case 2:
						salt = 58;
						break;
					case 3:
						salt = 67;
						break;
					case 4:
						salt = 64;
						break;
					case 5:
						salt = 20;
						break;
					default:
						salt = 75;
						break;
					}
					// Each character is XORed with key XOR salt; for key 60 and salt 17 the mask
					// is 45.
					target[at] = (char) (ch ^ (mask ^ salt));
					charIndex++;
				}
			}
		}
	}

}
