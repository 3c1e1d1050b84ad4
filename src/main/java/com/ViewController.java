package com;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * A row that edits a value: its check box sets the model's checked state, its toggle the selected state
 * (and enables the text field), and the field's text shows in the caption; a key works the check box and
 * a press is handed to the handler with the target.
 */
public class ViewController extends JPanel {
	/** Told of a press on the row. */
	public interface PressHandler {
		void onPress(Object target);
	}

	final BooleanStateSink model;
	final PressHandler handler;
	final Object target;
	final JCheckBox checkBox = new JCheckBox();
	final JToggleButton toggle = new JToggleButton();
	final JTextField field = new JTextField(12);
	final JLabel textModel = new JLabel();

	public ViewController(BooleanStateSink model, PressHandler handler, Object target) {
		super(new FlowLayout(FlowLayout.LEADING));
		this.model = model;
		this.handler = handler;
		this.target = target;
		add(checkBox);
		add(toggle);
		add(field);
		add(textModel);
		checkBox.addActionListener(new CheckBoxSyncListener(this));
		toggle.addActionListener(new ToggleActionListener3(this));
		field.getDocument().addDocumentListener(new TextModelListener(this));
		addKeyListener(new KeyPressHandler2(this));
		addMouseListener(new MousePressAdapter(this));
		setFocusable(true);
		refreshView();
	}

	/** The key's action: works the check box. */
	void performKeyAction() {
		checkBox.doClick();
	}

	void refresh() {
		revalidate();
		repaint();
	}

	/** Enables the text field while the toggle is on. */
	void refreshView() {
		field.setEnabled(toggle.isSelected());
		refresh();
	}
}
