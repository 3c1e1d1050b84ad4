package unnamed;

/**
 * Named by {@code RemoveRowAction} (its panel); it stands in no file, and the files in the build
 * use only its name.
 */
public class SettingsPanel3 {
}
