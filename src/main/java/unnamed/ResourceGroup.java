package unnamed;

/**
 * Named by {@code ObjectCache} (the values it caches); it stands in no file, and the files in the
 * build use only its name.
 */
public class ResourceGroup {
}
