package com;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A button with a menu of commands: a left press works the button, another press opens the menu
 * ({@link ToggleMouseHandler}); a command chosen from the menu runs, and then, where asked, every
 * command's item is enabled again as the command says ({@link DispatchActionListener2}).
 */
public class ActionController2 extends JButton {
	/** An obfuscator guard: its readers take their normal path while it is 0. */
	private static int guard;
	/** Whether presses work it. */
	boolean N = true;
	boolean refreshRequested = true;
	private final JPopupMenu menu = new JPopupMenu();
	private final List<ActionCommand> commands = new ArrayList<>();
	private final List<JMenuItem> items = new ArrayList<>();

	public ActionController2(String text) {
		super(text);
		addMouseListener(new ToggleMouseHandler(this));
	}

	static int C_3() {
		return guard;
	}

	public void addCommand(ActionCommand command) {
		JMenuItem item = new JMenuItem(command.name);
		item.addActionListener(new DispatchActionListener2(this, command));
		commands.add(command);
		items.add(item);
		menu.add(item);
		refreshAll();
	}

	void execute(ActionCommand command) {
		command.run();
	}

	void refreshAll() {
		for (int i = 0; i < commands.size(); i++) {
			items.get(i).setEnabled(commands.get(i).isEnabled());
		}
	}

	/** Works the button. */
	void v_4() {
		doClick();
	}

	/** Opens the menu below the button. */
	void d_3() {
		menu.show(this, 0, getHeight());
	}
}
