package unnamed;

/**
 * The settings that an {@code Action2} fills from a text; it stands in no file, and the files in
 * the build use only its name.
 */
public class DataSource {
}
