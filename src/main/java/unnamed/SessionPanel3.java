package unnamed;

import java.awt.BorderLayout;

/**
 * A session's results view: its result panel ({@link ResultPanel}), which is laid out again as one
 * of its tabs closes ({@link ProjectListener}). It holds two obfuscator guards, unset. Written from
 * its callers; nothing of the tree creates one.
 */
public class SessionPanel3 extends BasePanel {
	private static final long serialVersionUID = 1L;
	private static String currentKey;
	private static String token;
	final String sessionName;
	final DataSource session;
	final ResultPanel content;

	public SessionPanel3(String sessionName, DataSource session) {
		super(new BorderLayout());
		this.sessionName = sessionName;
		this.session = session;
		content = new ResultPanel(this);
		content.getList().addListener(new ProjectListener(this));
		add(content, BorderLayout.CENTER);
	}

	public String getSessionName() {
		return sessionName;
	}

	public DataSource getSession() {
		return session;
	}

	/** Shows the tab that its result panel opened. */
	public void setLayout2(TrackItem item) {
		refresh();
	}

	static String currentKey() {
		return currentKey;
	}

	static String getToken() {
		return token;
	}
}
