/*
 * Central store of look-and-feel values that the UI shares through public static fields, nearly
 * all assigned once by the static initializer when the class loads. The initializer first unpacks
 * seven resource strings, then uses them by index for the logo, close and help icons, the label
 * font, the number format and two desktop property names. Most fields are not final, so any class
 * can reassign them later. Values derived from other fields, such as blendedColor and
 * selectedHeaderColor, are computed from whatever their sources hold at that moment.
 */
package com;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import javax.swing.ImageIcon;

import unnamed.Resources;

public class UiDefaults {


    public static final ImageIcon logoIcon;

    public static final Color transparentColor;
    public static final Color redTint;
    public static final Color greenTint;
    public static final Color blueTint;
    public static final Color yellowTint;

    /**
     * Static and non-final, so a reassignment here is seen by every reader from then on.
     */
    public static GradientStyle renderMode;
    public static float fadeAlpha;
    public static float alphaEnd;
    public static int animationSteps;

    // --- Border & panel colors ---
    public static Color borderColor;
    public static Color panelBackground;

    // --- Shadow settings ---
    public static boolean shadowEnabled;

    public static boolean roundedCorners;

    // --- Timers ---
    public static long fadeInDuration;
    public static long fadeOutDuration;
    public static long frameDelay;
    public static long pollInterval;

    public static boolean antialiasing;
    public static boolean debugMode;

    // --- Border / layout ---
    public static int borderWidth;
    public static Color focusColor;
    public static Color backgroundWhite;
    public static Color selectionColor;
    public static Color blendedColor;
    public static Color lightGrayColor;

    public static boolean autoScroll;
    public static Color disabledColor;


    public static Color shadowColor;
    public static Color highlightColor;
    public static FocusStyle focusStyle;



    public static Stroke thinStroke;
    public static Stroke dashedStroke;
    public static boolean hoverEnabled;
    public static float hoverOpacity;


    public static boolean dragging;
    public static boolean popupVisible;



    public static boolean resizable;
    public static int gridGap;
    public static int padding;
    public static int cornerRadius;
    public static int iconGap;
    public static int textGap;
    public static boolean snapToGrid;
    public static boolean compact;
    public static boolean rtlOrientation;
    public static int lineSpacing;
    public static int focusIndex;



    public static Color clearColor;
    public static Color overlayColor;
    public static float shadowOpacity;
    public static float dimFactor;
    public static float hoverDim;
    public static float fullOpacity;


    public static int shadowOffset;
    public static int arcSize;

    public static int blurRadius;

    public static Insets defaultInsets;

    // --- Layout sizes ---
    public static int columns;
    public static int rows;
    public static int maxLines;
    public static int stepSize;
    public static int rowHeight;

    // --- Buttons / keys ---
    public static Color trackColor;
    public static Color buttonColor;
    public static Color hoverColor;

    // --- Various text colors ---
    public static Color textColor;
    public static Color labelColor;
    public static Color edgeColor;

    public static Color secondaryColor;
    public static Color lightColor;
    public static Color whiteTone;

    public static Map renderingHints;
    public static Map desktopHints;

    public static Color panelColor;


    // --- Toolbar / menus / accents ---
    public static Color toolbarColor;
    public static Color menuColor;
    public static Color accentColor;

    public static Color accentDarkColor;

    // --- Tabs / headers ---
    public static Color headerColor;
    public static Color tabColor;
    public static Color separatorColor;

    // --- Icons / tooltips ---
    public static Color tooltipColor;
    public static Color iconBackground;
    public static Color selectedHeaderColor;
    public static Color inactiveColor;

    // --- Caret / glass / frames ---
    public static Color glassColor;
    public static Color cursorColor;
    public static Color frameColor;
    public static Color frameStrokeColor;

    // --- Strokes & icons ---
    public static Stroke gridStroke;

    public static ImageIcon closeIcon;

    public static ImageIcon helpIcon;
    public static Font labelFont;


    public static NumberFormat numberFormat;

    // --- Shapes (read by Defaults4) and the radius that UiDefaults2 sizes by ---
    public static Color shapeBorderColor = new Color(204, 204, 204);
    /**
     * These initializers run before the static block because they appear earlier in the class, so
     * they already hold their values when it executes.
     */
    public static Color shapeFillColor = Color.WHITE;
    public static Color shapeHighlightColor = new Color(184, 207, 229);
    public static int shapeDashStyle;
    public static int shapeAlignment;
    public static Insets shapeInsets = new Insets(2, 2, 2, 2);
    /**
     * Holds the same value as cornerRadius but is a separate field, so changing one leaves the
     * other as it is.
     */
    public static int R = 6;

    /**
     * Set to null at the start of class initialization and changed only through setThemeName.
     */
    private static String themeName;

    public static void setThemeName(String name) {
        UiDefaults.themeName = name;
    }

    public static String getThemeName() {
        return UiDefaults.themeName;
    }

    /**
     * XORs each character with key ^ mask, where mask is one of seven values chosen by position
     * mod 7; applying it again with the same key restores the input. The result is interned, so
     * equal decoded strings share one instance.
     */
    private static String decode(String entry, int key) {
        char[] chars = entry.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:  mask = 43;  break;
                case 1:  mask = 72;  break;
                case 2:  mask = 45;  break;
                case 3:  mask = 22;  break;
                case 4:  mask = 77;  break;
                case 5:  mask = 106; break;
                default: mask = 12;  break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    static {
        // Slots are filled in unpacking order and each of indices 0 to 6 is read once below; more
        // than seven entries across both chunks would throw ArrayIndexOutOfBoundsException.
        String[] strings = new String[7];
        java.util.Arrays.fill(strings, "");
        int count = 0;
        // Runs once per class load, so any later setThemeName call takes precedence.
        UiDefaults.setThemeName(null);

        // the resource strings are packed in two chunks of length-prefixed entries
        String packed = "";
        int packedLength = "".length();
        int entryLength = 27;
        int key = 44;
        boolean lastChunk = false;
        int pos = -1;
        // In each chunk the first entry's length is given up front, and every later entry is
        // preceded by one character whose code is its length. Pre-incrementing pos skips that
        // prefix: a 27-char first entry spans 0 to 26, its successor's prefix sits at 27, and that
        // entry starts at 28.
        while (true) {
            pos++;
            // Math.min keeps an entry inside the chunk if its stated length runs past the end.
            strings[count++] = decode(packed.substring(pos, Math.min(pos + entryLength, packed.length())), key);
            if ((pos += entryLength) < packedLength) {
                entryLength = packed.charAt(pos);
                continue;
            }
            // At the end of a chunk the loop stops after the second chunk; after the first it
            // switches to the second, with its own first-entry length and key.
            if (lastChunk) {
                break;
            }
            packed = "";
            packedLength = "".length();
            entryLength = 15;
            key = 54;
            lastChunk = true;
            // Reset to -1 so that the pre-increment starts the second chunk at index 0.
            pos = -1;
        }

        // The path comes from strings[5] and is resolved relative to this class's package unless
        // it starts with a slash.
        logoIcon = new ImageIcon(UiDefaults.class.getResource(strings[5]));

        // Alpha 0: white RGB but fully transparent.
        transparentColor = new Color(255, 255, 255, 0);
        // Alpha 48 of 255, about 19% opaque, gives light tints of each primary.
        redTint = new Color(255, 0, 0, 48);
        greenTint = new Color(0, 255, 0, 48);
        blueTint = new Color(0, 0, 255, 48);
        yellowTint = new Color(255, 255, 0, 48);

        UiDefaults.renderMode = GradientStyle.simple;
        UiDefaults.fadeAlpha = 0.7F;
        UiDefaults.alphaEnd = 0.7F;
        UiDefaults.animationSteps = 10;

        // --- Border & panel colors ---
        UiDefaults.borderColor = new Color(204, 204, 204);
        UiDefaults.panelBackground = new Color(255, 255, 255);

        // --- Shadow settings ---
        UiDefaults.shadowEnabled = false;

        UiDefaults.roundedCorners = true;

        // --- Timers ---
        UiDefaults.fadeInDuration = 42L;
        UiDefaults.fadeOutDuration = 28L;
        UiDefaults.frameDelay = 21L;
        UiDefaults.pollInterval = 10L;

        UiDefaults.antialiasing = true;
        UiDefaults.debugMode = false;

        // --- Border / layout ---
        UiDefaults.borderWidth = 1;

        UiDefaults.focusColor = Resources.focus;
        UiDefaults.backgroundWhite = Color.WHITE;

        UiDefaults.selectionColor = Resources.selection;
        // Computed from focusColor and selectionColor, so both must be assigned first; later
        // changes to either leave this value as it is.
        UiDefaults.blendedColor = ColorUtils.blend(UiDefaults.focusColor, UiDefaults.selectionColor, 0.5F);

        UiDefaults.lightGrayColor = Color.LIGHT_GRAY;

        UiDefaults.autoScroll = true;
        UiDefaults.disabledColor = new Color(160, 160, 160);

        UiDefaults.shadowColor = new Color(0, 0, 0, 0);



        // Alpha 128 makes this blue highlight about half transparent.
        UiDefaults.highlightColor = new Color(85, 142, 239, 128);
        UiDefaults.focusStyle = FocusStyle.fieldFocus;


        // --- Selection / hover ---
        UiDefaults.thinStroke = new BasicStroke(1.5F);
        // Dotted line: 1-unit dashes separated by 2-unit gaps, with round caps and joins.
        UiDefaults.dashedStroke = new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0F, new float[]{1.0F, 2.0F}, 0.0F);

        UiDefaults.hoverEnabled = false;
        UiDefaults.hoverOpacity = 0.5F;

        // --- Drag logic / state ---
        UiDefaults.dragging = false;
        UiDefaults.popupVisible = false;

        // --- Layout behavior ---
        UiDefaults.resizable = false;
        UiDefaults.gridGap = 0;
        UiDefaults.padding = 0;
        UiDefaults.cornerRadius = 6;
        UiDefaults.iconGap = 8;
        UiDefaults.textGap = 8;
        UiDefaults.snapToGrid = false;
        UiDefaults.compact = false;
        UiDefaults.rtlOrientation = false;
        UiDefaults.lineSpacing = 2;
        UiDefaults.focusIndex = 0;



        // --- Graphics / appearance ---
        UiDefaults.clearColor = new Color(0, 0, 0, 0); // transparent
        UiDefaults.overlayColor = new Color(0, 0, 0, 0); // transparent

        // Zero, in line with shadowEnabled being false and shadowColor having alpha 0.
        UiDefaults.shadowOpacity = 0.0F;
        UiDefaults.dimFactor = 0.85F;
        UiDefaults.hoverDim = 0.95F;
        UiDefaults.fullOpacity = 1.0F;

        UiDefaults.shadowOffset = 2;

        UiDefaults.arcSize = 4;

        UiDefaults.blurRadius = 8;

        UiDefaults.defaultInsets = new Insets(0, 0, 0, 0);

        // --- Layout sizes ---
        UiDefaults.columns = 2;
        UiDefaults.rows = 1;
        UiDefaults.maxLines = 2;
        UiDefaults.stepSize = 4;
        UiDefaults.rowHeight = 20;

        // --- Buttons / keys ---
        UiDefaults.trackColor = new Color(237, 237, 237);
        UiDefaults.buttonColor = new Color(230, 230, 230);
        UiDefaults.hoverColor = new Color(210, 210, 210);

        // --- Various text colors ---
        UiDefaults.textColor = Color.BLACK;
        UiDefaults.labelColor = Color.BLACK;
        UiDefaults.edgeColor = new Color(160, 160, 160);

        UiDefaults.secondaryColor = Color.GRAY;
        UiDefaults.lightColor = Color.LIGHT_GRAY;
        UiDefaults.whiteTone = Color.WHITE;

        UiDefaults.renderingHints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // This fallback is replaced unconditionally by the toolkit's value just below, even when
        // that value is null.
        UiDefaults.desktopHints = UiDefaults.renderingHints;
        Toolkit tk = Toolkit.getDefaultToolkit();

        UiDefaults.desktopHints = (Map) tk.getDesktopProperty(strings[6]);

        // Registers HintsChangeListener on the toolkit for changes to the desktop property named
        // by strings[2].
        tk.addPropertyChangeListener(strings[2], new HintsChangeListener());

        UiDefaults.panelColor = Color.WHITE;



        // --- Toolbar / menus / accents ---
        UiDefaults.toolbarColor = new Color(242, 242, 242);
        UiDefaults.menuColor = new Color(240, 240, 240);
        UiDefaults.accentColor = new Color(73, 149, 193);

        UiDefaults.accentDarkColor = new Color(45, 115, 158);

        // --- Tabs / headers ---
        UiDefaults.headerColor = new Color(223, 220, 213);
        UiDefaults.tabColor = new Color(242, 242, 242);
        UiDefaults.separatorColor = new Color(213, 213, 213);

        UiDefaults.tooltipColor = Color.WHITE;
        UiDefaults.iconBackground = Color.WHITE;

        // Copies the reference headerColor holds at this point, so headerColor must be set
        // earlier.
        UiDefaults.selectedHeaderColor = headerColor;
        UiDefaults.inactiveColor = new Color(160, 160, 160);

        // Alpha 5 of 255 leaves this white overlay almost invisible.
        UiDefaults.glassColor = new Color(255, 255, 255, 5);

        UiDefaults.cursorColor = Color.WHITE;


        // --- Caret / glass / frames ---
        UiDefaults.frameColor = new Color(176, 182, 188, 5);
        // Same RGB as frameColor, which has alpha 5, but fully opaque.
        UiDefaults.frameStrokeColor = new Color(176, 182, 188);

        // --- Strokes & icons ---
        UiDefaults.gridStroke = new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0F, new float[]{4.0F, 4.0F}, 0.0F);

        // Loaded the same way as logoIcon, here from strings[4] and below from strings[0].
        UiDefaults.closeIcon = new ImageIcon(UiDefaults.class.getResource(strings[4]));

        UiDefaults.helpIcon = new ImageIcon(UiDefaults.class.getResource(strings[0]));
        // The font family comes from strings[3]; if no such family exists, Font falls back to the
        // default logical font. Bold, 8 points.
        UiDefaults.labelFont = new Font(strings[3], Font.BOLD, 8);


        // strings[1] is the DecimalFormat pattern; an invalid pattern throws
        // IllegalArgumentException here, which aborts class initialization.
        UiDefaults.numberFormat = new DecimalFormat(strings[1]);
    }
}
