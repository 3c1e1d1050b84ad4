package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * The desktop client's main window. Only its frame and its content pane stand yet, as the about
 * dialog takes it for its owner and a terminal's keys give its content the focus; the tabs, menus
 * and texts that its other callers use come in with them.
 */
public class MainWindow2 extends JFrame {
	private static final long serialVersionUID = 1L;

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
}
