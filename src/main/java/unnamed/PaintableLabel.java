package unnamed;

import javax.swing.JLabel;

/** The label of a gauge's or a history's title and value ({@link LabeledFieldPanel}, {@code HistoryPanel}). */
public class PaintableLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public PaintableLabel() {
	}

	public PaintableLabel(String text) {
		super(text);
	}
}
