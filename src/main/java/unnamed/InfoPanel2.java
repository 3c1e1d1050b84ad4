package unnamed;

/**
 * Named by {@code NoOpActionListener6} (its panel); it stands in no file, and the files in the
 * build use only its name.
 */
public class InfoPanel2 {
}
