package unnamed;

/**
 * Named by {@code TreeActionListener} and others (the event of a tree action); it stands in no
 * file, and the files in the build use only its name.
 */
public class MouseState {
}
