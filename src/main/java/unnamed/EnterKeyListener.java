package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter in the session password dialog's field or its remember box takes the password entered. */
class EnterKeyListener extends KeyAdapter {
	final PasswordDialog owner;

	EnterKeyListener(PasswordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			owner.submit();
		}
	}
}
