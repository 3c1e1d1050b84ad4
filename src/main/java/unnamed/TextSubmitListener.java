package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that submits the text of the InfoPanel's valueLabel unless it is "-".
 */
class TextSubmitListener implements ActionListener {
    final InfoPanel owner;

    /**
     * Constructs a new TextSubmitListener.
     * @param owner the InfoPanel containing the label from which the text is submitted.
     */
    TextSubmitListener(InfoPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        String text = owner.valueLabel.getText();
        if (! text.equals("-")) {
            Helpers.submitText(text);
        }
    }
}
