package unnamed;

/**
 * Named by {@code IdleThread} (its owner); it stands in no file, and the files in
 * the build use only its name.
 */
public class Router {
}
