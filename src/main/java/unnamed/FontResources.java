package unnamed;

/**
 * The class beside the client's own font files, which {@code FontLoader} reads as its resources.
 * It stands in no file and only its name is used; the font files are missing art.
 */
class FontResources {
}
