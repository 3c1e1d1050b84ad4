package unnamed;

/**
 * The owner of {@code RefreshTask17}, which refreshes it later. It stands in no file: the files in
 * the build call this one method of it.
 */
interface SearchInputPanel {
    void refresh();
}
