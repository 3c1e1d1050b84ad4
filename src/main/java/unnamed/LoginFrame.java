package unnamed;

/**
 * Named by {@code FocusOnOpenListener} (the frame it hears); it stands in no file, and the files in
 * the build use only its name.
 */
public class LoginFrame {
}
