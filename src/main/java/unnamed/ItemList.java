package unnamed;

/** One of the settings' three tables of items; the settings only make them yet. */
public class ItemList {
}
