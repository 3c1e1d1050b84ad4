package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Selects all of a text field's text when it gains the focus ({@code SelectAllTask}). */
class SelectAllOnFocus2 extends FocusAdapter {
    final JTextComponent textField;

    SelectAllOnFocus2(JTextComponent textField) {
        this.textField = textField;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SwingUtilities.invokeLater(new SelectAllTask(this));
    }
}
