package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.util.Collections;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import org.junit.jupiter.api.Test;

/** The desktop client's shell: its fonts and look and feel. */
class ClientShellTest {

    @Test
    void theFontLoaderGivesTheClientItsFontsInThePlatformFamilyAndItsLookAndFeel() throws Exception {
        LookAndFeel before = UIManager.getLookAndFeel();
        try {
            SwingUtilities.invokeAndWait(new FontLoader());

            assertEquals("FlatLaf Light", UIManager.getLookAndFeel().getName());
            assertEquals(new Font(SwingUiSetup.appTitle, Font.PLAIN, 12), SwingUiSetup.buttonFont);
            assertEquals(new Font(SwingUiSetup.appTitle, Font.BOLD, 18), SwingUiSetup.smallFont);
            assertEquals(SwingUiSetup.defaultFont, UIManager.getFont("Label.font"));
        } finally {
            for (Object key : Collections.list(UIManager.getDefaults().keys())) {
                if (UIManager.get(key) instanceof FontUIResource) {
                    UIManager.put(key, null);
                }
            }
            UIManager.setLookAndFeel(before);
        }
    }
}
