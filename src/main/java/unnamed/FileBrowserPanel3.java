package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The saved sessions' browser of a {@link PopupWindow}: a search field over the tree of the
 * sessions ({@link EntryPanelModel}), which is listed again as the search's text changes.
 */
public class FileBrowserPanel3 extends JPanel implements ActionOwner3 {
	private static final long serialVersionUID = 1L;

	final PopupWindow viewer;
	final JTextField searchField = new JTextField();
	final EntryPanelModel tree;
	/** Whether a listing is under way; a change of the text meanwhile is taken once it ends ({@link RefreshTask4}). */
	volatile boolean searching;

	public FileBrowserPanel3(PopupWindow viewer) {
		super(new BorderLayout());
		this.viewer = viewer;
		searchField.setName("sessionSearch");
		tree = new EntryPanelModel(this);
		add(searchField, BorderLayout.NORTH);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		searchField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	private void changed() {
		if (!searching) {
			registerForUpdates();
		}
	}

	/** Lists the sessions again for the search's text, the loading panel shown meanwhile. */
	public void registerForUpdates() {
		searching = true;
		viewer.showLoadingPanel();
		SwingUtilities.invokeLater(new RefreshTask4(this, searchField.getText().trim(), tree));
	}

	public Component getFocusTarget() {
		return searchField;
	}

	public PopupWindow getViewer() {
		return viewer;
	}
}
