package unnamed;

/**
 * Named by {@code TransferState2} (its source); it stands in no file, and the files in the build
 * use only its name.
 */
public class ReliableChannel {
}
