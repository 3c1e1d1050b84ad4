package unnamed;

/**
 * Named by {@code ZeroFillThread} (the owner of the thread); it stands in no file, and the files
 * in the build use only its name.
 */
public class ThreadOwner {
}
