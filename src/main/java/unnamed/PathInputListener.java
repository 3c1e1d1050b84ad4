package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Keyboard listener for the path input field.
 * On Enter, strips trailing slashes from the typed path and submits it for opening.
 */
class PathInputListener implements KeyListener {

    final FileBrowserPanel2 owner;
    PathInputListener(FileBrowserPanel2 owner) { this.owner = owner; }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            String buffer = owner.pathField.getText().trim();
            boolean rstripped = false;
            while (buffer.endsWith("/")) {
                buffer = buffer.substring(0, buffer.length() - 1);
                rstripped = true;
            }
            if (rstripped) owner.pathField.setText(buffer);
            String keyword = buffer;
            owner.pathField.setCaretPosition(owner.pathField.getDocument().getLength());
            AppContext.deferredRunner.submit(new DeferredOpener(this, keyword));
        }
    }
}
