package unnamed;

/**
 * Named by {@code ItemObserver} (the items it hears of); it stands in no file, and the files in
 * the build use only its name.
 */
public class HttpRetryClient {
}
