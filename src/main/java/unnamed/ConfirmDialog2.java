package unnamed;

/**
 * Named by {@code SelectionListener} (the panel it hears of); it stands in no file, and the files
 * in the build use only its name.
 */
public class ConfirmDialog2 {
}
