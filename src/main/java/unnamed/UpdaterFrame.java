package unnamed;

/**
 * The window that controls the log window ({@link LogWindow}); it stands in no file. The log window
 * only keeps it; the members that its other files name (its settings, radio buttons, size field,
 * messages) come in with them.
 */
public class UpdaterFrame {
}
