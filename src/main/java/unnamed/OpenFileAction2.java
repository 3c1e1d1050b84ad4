package unnamed;

/**
 * Named by {@code FileTypeFilter} (the action whose files it takes); it stands in no file, and the files in
 * the build use only its name.
 */
public class OpenFileAction2 {
}
