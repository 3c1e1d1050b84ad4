package com;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A frame that shows one component, for the small programs that show a part on its own.
 */
public class Timer2 extends JFrame {

	/** Shows the component with this much empty space around it, centred on the screen. */
	public Timer2(Component content, int margin) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
		panel.add(content);
		setContentPane(panel);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public static Timer2 frameFor(Component content) {
		return new Timer2(content, 0);
	}
}
