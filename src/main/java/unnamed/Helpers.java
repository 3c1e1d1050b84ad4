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

    /** The file's text (UTF-8). */
    public static String readText(String path) throws java.io.IOException {
        return java.nio.file.Files.readString(java.nio.file.Path.of(path));
    }

    /** Writes the text to the file (UTF-8), in place of what it held; its folders are made as needed. */
    public static void writeText(String text, String path) throws java.io.IOException {
        java.nio.file.Path file = java.nio.file.Path.of(path).toAbsolutePath();
        java.nio.file.Files.createDirectories(file.getParent());
        java.nio.file.Files.writeString(file, text);
    }

    /** Whether the text is null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The font of that name, style and size. */
    public static java.awt.Font fontNamed(String name, int style, int size) {
        return new java.awt.Font(name, style, size);
    }
}
