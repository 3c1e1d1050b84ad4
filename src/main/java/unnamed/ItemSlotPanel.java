package unnamed;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The settings page of the client's key bindings: a table of its bindings (the command and its
 * keys, {@link ResultTable5}); a double click on a row asks for the binding's new keys
 * ({@link #showDialog(KeyBinding)}), which the client keeps at once. It also holds an obfuscator guard
 * value; at 1 a table change is logged once, as its listener means.
 */
public class ItemSlotPanel extends SettingsPanel {
	private static final long serialVersionUID = 1L;

	private static int modeFlag = 1;

	final ResultModel model = new ResultModel();

	public static int getModeFlag() {
		return modeFlag;
	}

	public ItemSlotPanel() {
		model.setBindings(AppContext.getInstance().getSettings().getBindings().values());
		add(new JScrollPane(new ResultTable5(this, model)), "grow, push");
	}

	/** The bindings are the client's, not a profile's: they are kept as they change. */
	@Override
	public void load(ProfileSettings2 settings) {
	}

	@Override
	public void save(ProfileSettings2 settings) {
	}

	@Override
	public ItemHolder createState() {
		ItemHolder state = new ItemHolder();
		state.setSource(this);
		state.setVisible(true);
		return state;
	}

	/**
	 * Asks for the binding's new keys: the next key pressed in the dialog, with its modifiers,
	 * becomes the binding's, and the client's settings are saved; Escape alone leaves it as it was.
	 */
	void showDialog(KeyBinding binding) {
		Window owner = SwingUtilities.getWindowAncestor(this);
		JDialog dialog = new JDialog(owner, binding.getDescription(), JDialog.DEFAULT_MODALITY_TYPE);
		dialog.add(new JLabel(ShortcutKeys.buildKeyText(binding.getKeyStroke()), JLabel.CENTER));
		dialog.setFocusTraversalKeysEnabled(false);
		dialog.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int code = e.getKeyCode();
				if (code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_ALT
						|| code == KeyEvent.VK_META || code == KeyEvent.VK_ALT_GRAPH) {
					return;
				}
				if (code != KeyEvent.VK_ESCAPE || e.getModifiersEx() != 0) {
					AppContext.getInstance().getSettings().applyKeyStroke(binding.getCommandId(),
							KeyStroke.getKeyStroke(code, e.getModifiersEx()));
					AppContext.getInstance().saveSettings();
					model.fireTableDataChanged();
				}
				dialog.dispose();
			}
		});
		dialog.setSize(260, 100);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}
}
