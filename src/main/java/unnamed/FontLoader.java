/*
 * Loads four bundled font resources, derives a ladder of sized fonts from one of them, and picks a
 * platform UI font family whose name is kept in SwingUiSetup.appTitle. It then builds several
 * styled variants of that family. All results go into static fields of SwingUiSetup, which appear
 * to be read elsewhere. The method ends by applying the default font and installing the FlatLaf
 * light look and feel. The string table built in the static initializer supplies the resource
 * paths, candidate family names and log prefixes that run() uses.
 */
package unnamed;

import com.formdev.flatlaf.FlatLightLaf;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.util.HashSet;

import javax.swing.JTextArea;
import javax.swing.ToolTipManager;

/**
 * Loads the bundled fonts, picks the platform UI font and installs the FlatLaf light theme.
 */
class FontLoader implements Runnable {

    private static final String[] strings;

    // Decodes the obfuscated string table from its two blocks.
    static {
       // The table has fixed room for 19 entries, matching the highest index run() reads (18); a
       // block yielding more fragments would overflow it.
       String[] table = new String[19];
       java.util.Arrays.fill(table, "");
       int[] mask = {114, 46, 69, 40, 7, 70, 71};
       int idx = 0;
       String enc = "";
       int remaining = enc.length();
       int key = 38;
       boolean secondBlock = false;

       int pos = -1;
       int sep = 19;
       for (; ; ) {
          // Each fragment starts one past the previous separator position, and its length is the
          // current sep value capped at the end of the string.
          String frag = enc.substring(pos += 1, Math.min(pos + sep, enc.length()));
          char[] ch = frag.toCharArray();

          for (int i = 0; i < ch.length; i++) {
             // Each char is XORed with the block key combined with a seven-entry mask cycled by
             // position.
             ch[i] = (char) (ch[i] ^ (key ^ mask[i % 7]));
          }
          table[idx++] = new String(ch).intern();

          if ((pos += sep) < remaining) {
             // The char after a fragment gives the next fragment's length and is itself skipped.
             sep = enc.charAt(pos);
             continue;
          }
          if (secondBlock) {
             break;
          }
          // Once the first block is exhausted, the same loop runs again over the second block with
          // its own key and initial length, then stops.
          secondBlock = true;
          enc = "";
          remaining = enc.length();
          key = 35;
          pos = -1;
          sep = 12;
       }
       strings = table;
    }

    @Override
    public void run() {
        try {
            // Style 0 passed to createFont is Font.TRUETYPE_FONT; any failure skips every later
            // assignment in this try, leaving those fields as they were.
            SwingUiSetup.largeFont = Font.createFont(0, FontResources.class.getResourceAsStream(strings[18]));
            SwingUiSetup.mediumFont = Font.createFont(0, FontResources.class.getResourceAsStream(strings[4]));
            SwingUiSetup.hugeFont = Font.createFont(0, FontResources.class.getResourceAsStream(strings[0]));
            Font baseFont = Font.createFont(0, FontResources.class.getResourceAsStream(strings[7]));
            // deriveFont(0, size) gives PLAIN style at the given point size, from 8 up to 20, plus
            // 30.
            SwingUiSetup.tableFont = baseFont.deriveFont(0, 8f);
            SwingUiSetup.menuFont = baseFont.deriveFont(0, 10f);
            SwingUiSetup.tooltipFont = baseFont.deriveFont(0, 11f);
            SwingUiSetup.listFont = baseFont.deriveFont(0, 12f);
            SwingUiSetup.tabFont = baseFont.deriveFont(0, 13f);
            SwingUiSetup.captionFont = baseFont.deriveFont(0, 14f);
            SwingUiSetup.codeFont = baseFont.deriveFont(0, 15f);
            SwingUiSetup.bodyFont = baseFont.deriveFont(0, 16f);
            SwingUiSetup.footerFont = baseFont.deriveFont(0, 17f);
            SwingUiSetup.dialogFont = baseFont.deriveFont(0, 18f);
            SwingUiSetup.iconFont = baseFont.deriveFont(0, 19f);
            SwingUiSetup.fallbackFont = baseFont.deriveFont(0, 20f);
            SwingUiSetup.emphasisFont = baseFont.deriveFont(0, 30f);
        }
        catch (FontFormatException fex) {
            fex.printStackTrace();
        }
        catch (IOException ioex) {
            ioex.printStackTrace();
        }

        // Tooltips appear after 300 ms and stay for 10 seconds.
        ToolTipManager.sharedInstance().setInitialDelay(300);
        ToolTipManager.sharedInstance().setDismissDelay(10000);

        // appTitle holds a font family name, not a window title; this default remains on Windows
        // when no candidate is installed.
        SwingUiSetup.appTitle = strings[13];

        int fontSizeValue = 13;

        if (Platform.isLinux()) {
            // Takes the family name of Swing's default text-area font.
            SwingUiSetup.appTitle = new JTextArea().getFont().getName();
            Logger2.log(strings[3] + SwingUiSetup.appTitle);
            SwingUiSetup.defaultFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, fontSizeValue);
        }

        if (Platform.isMac()) {
            SwingUiSetup.appTitle = new JTextArea().getFont().getName();
            SwingUiSetup.defaultFont = Helpers.fontNamed(
                    SwingUiSetup.appTitle,
                    Font.PLAIN,
                    fontSizeValue);
            Logger2.log( strings[2] + SwingUiSetup.appTitle + " ");
            Logger2.log(strings[12] + SwingUiSetup.defaultFont + " ");
            // canDisplay checks whether the chosen font has a glyph for a CJK ideograph.
            Logger2.log(strings[17] + SwingUiSetup.defaultFont.getName() + " " + SwingUiSetup.defaultFont.getFamily() + " " + SwingUiSetup.defaultFont.canDisplay('\u4E2D'));
        }

        if (Platform.isWindows()) {
            // Candidate fonts, tried in order of preference
            String fontToUse = strings[8];
            String defaultFontToUse = strings[10];
            String defaultFontToUse2 = strings[9];
            String defaultFontToUse3 = strings[14];
            HashSet<String> fonts = AppContext.availableFonts;
            // The first installed candidate wins, so the preference order is strings[10], [9],
            // [14], then [8].
            if (fonts.contains(defaultFontToUse)) {
                Logger2.log( strings[15] + Helpers.fontNamed(defaultFontToUse, Font.PLAIN, 12).canDisplay('\u9F99'));
                SwingUiSetup.appTitle = defaultFontToUse;
                Logger2.log(( (strings[11]) + SwingUiSetup.appTitle));
            }
            else if (fonts.contains(defaultFontToUse2)) {
                SwingUiSetup.appTitle = defaultFontToUse2;
                Logger2.log( strings[6] + SwingUiSetup.appTitle);

            }
            else if (fonts.contains(defaultFontToUse3)) {
                SwingUiSetup.appTitle = defaultFontToUse3;
                Logger2.log(strings[1] + SwingUiSetup.appTitle);

            }
            else if (fonts.contains(fontToUse)) {
                SwingUiSetup.appTitle = fontToUse;
                Logger2.log(strings[16] + SwingUiSetup.appTitle);
            }
            // On platforms other than Linux, Mac and Windows, defaultFont is not assigned in this
            // method.
            SwingUiSetup.defaultFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, fontSizeValue);
            Logger2.log( strings[5] + SwingUiSetup.appTitle + " " + SwingUiSetup.defaultFont);
        }

        // With fontSizeValue 13, this gives bold 13, and the button font below gets 13 - 1 = 12.
        SwingUiSetup.headingFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.BOLD, fontSizeValue);
        SwingUiSetup.smallFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.BOLD, 18);
        SwingUiSetup.boldFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, 16);
        SwingUiSetup.italicFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, 15);
        SwingUiSetup.titleFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, 14);
        SwingUiSetup.monoFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, 13);
        SwingUiSetup.labelFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, 12);
        SwingUiSetup.buttonFont = Helpers.fontNamed(SwingUiSetup.appTitle, Font.PLAIN, fontSizeValue - 1);

        SwingUiSetup.applyFont(SwingUiSetup.defaultFont);

        // The FlatLaf light theme is installed after the default font has been applied.
        FlatLightLaf.setup();
    }

}
