package unnamed;

import javax.swing.JList;

/** The list of a session's panel ({@link SearchablePanel}): the remote folders that its state has listed, one a row. */
public class TorrentDetailPanel extends JList<String> {
	private static final long serialVersionUID = 1L;

	public void showTorrent(DataSource state) {
		setListData(state.getPaths());
	}
}
