package unnamed;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The text field of a completion popup ({@link AutoCompleteDialog}): the field that it completes,
 * or its filter. It shows a hint while it is empty, holds the popup's buttons at its end, and
 * knows the popup that is open on it.
 */
public class TreeView extends com.TextInputField {
	private static final long serialVersionUID = 1L;

	private String hint = "";
	private JComponent contentPane;
	private AutoCompleteDialog dataModel;

	public TreeView() {
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
		repaint();
	}

	/** Puts the pane at the field's end, in place of the one there; none takes it away. */
	public void setContentPane(JComponent pane) {
		if (contentPane != null) {
			remove(contentPane);
		}
		contentPane = pane;
		if (pane != null) {
			setTrailingComponent(pane);
		}
		revalidate();
		repaint();
	}

	/** The popup that is open on the field, if any. */
	public AutoCompleteDialog getDataModel() {
		return dataModel;
	}

	public void setDataModel(AutoCompleteDialog dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getText().isEmpty() && hint != null && !hint.isEmpty()) {
			g.setColor(getDisabledTextColor());
			g.drawString(hint, getInsets().left, getBaseline(getWidth(), getHeight()));
		}
	}
}
