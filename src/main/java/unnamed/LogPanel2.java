package unnamed;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import support.GuardException;

/**
 * The mail test window's log ({@code MainFrame4}): the lines of a test, the newest shown while its
 * check box ({@code CheckBoxListener3}, which sets {@code selected}) is ticked. It stands in no file;
 * it is written from the window, its page and its check box, as the client's log window
 * ({@code LogWindow}) is.
 */
class LogPanel2 extends JPanel {
    private static final long serialVersionUID = 1L;
    /** An obfuscator guard; the page takes its normal path while it is unset. */
    private static GuardException[] guards;
    boolean selected = true;
    final JTextArea logArea = new JTextArea();

    LogPanel2() {
        super(new BorderLayout());
        logArea.setEditable(false);
        add(new JScrollPane(logArea), BorderLayout.CENTER);
        JCheckBox scroll = new JCheckBox("", selected);
        scroll.addActionListener(new CheckBoxListener3(this, scroll));
        add(scroll, BorderLayout.SOUTH);
    }

    static GuardException[] getGuards() {
        return guards;
    }

    /** Adds a line to the log, on the event thread. */
    void append(String line) {
        SwingUtilities.invokeLater(() -> {
            logArea.append(line + "\n");
            if (selected) {
                logArea.setCaretPosition(logArea.getDocument().getLength());
            }
        });
    }
}
