package unnamed;

/**
 * Named by {@code AbstractTerminalSession} (what hears of its session, handed to the session's
 * maker) and {@code TransferManager}; it stands in no file, and the files in the build use only its
 * name.
 */
public interface ResultCallback4 {
}
