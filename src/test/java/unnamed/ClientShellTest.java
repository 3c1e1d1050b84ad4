package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collections;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The desktop client's shell: its start, its fonts and look and feel. */
class ClientShellTest {
    private final LookAndFeel before = UIManager.getLookAndFeel();

    @AfterEach
    void putBackSwingsFontsAndLookAndFeel() throws Exception {
        for (Object key : Collections.list(UIManager.getDefaults().keys())) {
            if (UIManager.get(key) instanceof FontUIResource) {
                UIManager.put(key, null);
            }
        }
        UIManager.setLookAndFeel(before);
    }

    @Test
    void theFontLoaderGivesTheClientItsFontsInThePlatformFamilyAndItsLookAndFeel() throws Exception {
        SwingUtilities.invokeAndWait(new FontLoader());

        assertEquals("FlatLaf Light", UIManager.getLookAndFeel().getName());
        assertEquals(new Font(SwingUiSetup.appTitle, Font.PLAIN, 12), SwingUiSetup.buttonFont);
        assertEquals(new Font(SwingUiSetup.appTitle, Font.BOLD, 18), SwingUiSetup.smallFont);
        assertEquals(SwingUiSetup.defaultFont, UIManager.getFont("Label.font"));
    }

    @Test
    void theStartShowsTheMainWindowWhereTheSettingsLeftIt() throws Exception {
        Rectangle bounds = new Rectangle(30, 40, 500, 300);
        AppContext.getInstance().getSettings().setBounds(bounds);

        AppContext.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> { });

        Frame window = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof MainWindow2 && f.isShowing())
                .findFirst().orElseThrow();
        assertEquals(bounds, window.getBounds());
        window.dispose();
        AppContext.getInstance().getSettings().setBounds(null);
    }

    @Test
    void theCharsetPageShowsAProfilesCharsetAndPutsItBack() throws Exception {
        ProfileSettings2 shown = new ProfileSettings2();
        shown.setFormat("ISO-8859-1");
        ProfileSettings2 saved = new ProfileSettings2();

        SwingUtilities.invokeAndWait(() -> {
            CharsetSettingsPanel page = new CharsetSettingsPanel();
            page.load(shown);
            page.save(saved);
        });

        assertEquals("ISO-8859-1", saved.getFormat());
    }
}
