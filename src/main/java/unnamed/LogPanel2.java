package unnamed;

import javax.swing.JPanel;

/**
 * The mail test window's log panel ({@code MainFrame4}), whose check box sets {@code selected}
 * ({@code CheckBoxListener3}); it stands in no file, and the files in the build use only that field.
 */
class LogPanel2 extends JPanel {
    boolean selected;
}
