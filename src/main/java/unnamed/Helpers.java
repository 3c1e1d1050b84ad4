package unnamed;

/** The desktop client's small helpers; only those that the files in the build call stand yet. */
public final class Helpers {
    private Helpers() {
    }

    public static com.TextInputField createTextField(String text) {
        return new com.TextInputField(text);
    }

    public static AntialiasedLabel createLabel(String text) {
        return new AntialiasedLabel(text);
    }

    public static com.ActionButton createButton(String text) {
        return new com.ActionButton(text);
    }

    /** The text's lines. */
    public static String[] splitLines(String text) {
        return text.split("\\r?\\n");
    }

    /** A line's fields, as separated by white space. */
    public static String[] splitFields(String line) {
        return line.trim().split("\\s+");
    }

    /** Puts the text on the system clipboard. */
    public static void copyText(String text) {
        com.SystemUtils.copyToClipboard(text);
    }

    /** Whether the text is null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
