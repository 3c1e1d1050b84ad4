package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Box;
import javax.swing.JTextField;

/**
 * The name field of a tree's node editor ({@link NodeNameEditor}): the node's icon, then a text
 * field, on a panel that lets the tree show through. The keys and the focus that it is asked to
 * hear are its field's.
 */
public class TransparentPanel2 extends TransparentPanel {
	private static final long serialVersionUID = 1L;

	final JTextField field = new JTextField();
	private int gap;

	public TransparentPanel2() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		field.setOpaque(false);
		field.setBorder(BorderFactory.createEmptyBorder());
		add(field);
	}

	/** Puts the component before the field, the gap after it. */
	public void addComponent(Component component) {
		remove(component);
		add(component, 0);
		add(Box.createHorizontalStrut(gap), 1);
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setOuterInsets(int top, int left, int bottom, int right) {
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}

	public void setInnerInsets(int top, int left, int bottom, int right) {
		field.setMargin(new Insets(top, left, bottom, right));
	}

	public String getText() {
		return field.getText();
	}

	public void setText(String text) {
		field.setText(text);
	}

	public void setPreferredWidth(int width) {
		setPreferredSize(new Dimension(width, getPreferredSize().height));
	}

	@Override
	public synchronized void addKeyListener(KeyListener listener) {
		field.addKeyListener(listener);
	}

	@Override
	public synchronized void addFocusListener(FocusListener listener) {
		field.addFocusListener(listener);
	}

	@Override
	public Font getFont() {
		return field == null ? super.getFont() : field.getFont();
	}
}
