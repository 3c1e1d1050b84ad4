package unnamed;

/**
 * The type of an {@code Action2}; it stands in no file, and the files in the build use only its
 * name.
 */
public class ActionType {
}
