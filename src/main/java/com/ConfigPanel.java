package com;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;

/**
 * A terminal session's debug view: a mode chosen, a state of its logged output chosen on a slider
 * or a spinner, the session's text in that mode and state, and the output logged up to it; it is
 * shown again each second while on screen and as the mode changes ({@link ThumbnailPreviewListener}).
 * Nothing of the tree makes one: no class implements {@link Session2}, and {@link Mode} has no values.
 */
class ConfigPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	final EntryList log;
	private final Timer timer;

	ConfigPanel(Session2 session, EntryList log, Mode[] modes) {
		super(new BorderLayout());
		this.log = log;
		JComboBox<Mode> selector = new JComboBox<>(modes);
		JSlider slider = new JSlider(0, 0);
		JSpinner spinner = new JSpinner(new SpinnerNumberModel());
		JTextArea primaryArea = new JTextArea();
		JTextArea secondaryArea = new JTextArea();
		selector.setName("mode");
		slider.setName("state");
		spinner.setName("stateNumber");
		primaryArea.setName("text");
		secondaryArea.setName("output");
		JPanel bar = new JPanel(new BorderLayout());
		bar.add(selector, BorderLayout.WEST);
		bar.add(slider, BorderLayout.CENTER);
		bar.add(spinner, BorderLayout.EAST);
		JPanel areas = new JPanel(new GridLayout(1, 2));
		areas.add(new JScrollPane(primaryArea));
		areas.add(new JScrollPane(secondaryArea));
		add(bar, BorderLayout.NORTH);
		add(areas, BorderLayout.CENTER);
		ThumbnailPreviewListener listener = new ThumbnailPreviewListener(this, selector, log, slider, spinner, session,
				primaryArea, secondaryArea);
		selector.addItemListener(listener);
		spinner.addChangeListener(e -> slider.setValue((Integer) spinner.getValue()));
		timer = new Timer(1000, listener);
	}

	@Override
	public void addNotify() {
		super.addNotify();
		timer.start();
	}

	@Override
	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}

	/** The output logged before the state of the index (counted from the first chunk kept). */
	static String formatPrefixFor(ConfigPanel owner, Session2 session, int index) {
		StringBuilder text = new StringBuilder();
		List<String> entries = owner.log.getEntries();
		for (int i = 0; i < index && i < entries.size(); i++) {
			text.append(entries.get(i));
		}
		return text.toString();
	}
}
