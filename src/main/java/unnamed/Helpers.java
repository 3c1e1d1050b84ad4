package unnamed;

/** The desktop client's small helpers; only those that the files in the build call stand yet. */
public final class Helpers {
    private Helpers() {
    }

    /** Whether the text is null, empty or only spaces. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
