package unnamed;

import java.awt.BorderLayout;

import javax.swing.JSplitPane;

/**
 * A session's context view: its list ({@link ContextListPanel}) beside the records opened from it
 * ({@link SidePanel}), over an input line ({@link InputPanel}). Written from its callers; nothing
 * of the tree creates one.
 */
public class SessionPanel2 extends BasePanel {
	private static final long serialVersionUID = 1L;
	final SessionController session;
	final ContextListPanel list;
	final SidePanel info;
	final InputPanel input = new InputPanel();

	public SessionPanel2(SessionController session) {
		super(new BorderLayout());
		this.session = session;
		list = new ContextListPanel(false, session);
		list.setInfo(this);
		info = new SidePanel(this);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, list, info), BorderLayout.CENTER);
		add(input, BorderLayout.SOUTH);
	}

	public SidePanel getInfo() {
		return info;
	}

	/** The state of its session, which its panels read. */
	public DataSource getState() {
		return session.getState();
	}

	/** Shows the tab that one of its panels opened. */
	public void setLayout2(TrackItem item) {
		refresh();
	}

	/** The view whose input line it has: itself. */
	public SessionPanel2 getView() {
		return this;
	}

	public InputPanel getInputPanel() {
		return input;
	}
}
