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

    /** Whether the text is null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
