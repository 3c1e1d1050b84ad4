package unnamed;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * List model that stores and manipulates ListItem objects.
 */
public class ItemListModel extends AbstractListModel<ListItem> {
    private static final long serialVersionUID = -7592289390289879001L;

    private ArrayList<ListItem> items;
    String[] labels;
    Class<?>[] types;

    /**
     * Constructs a new ItemListModel with no items.
     */
    public ItemListModel() {
        items = new ArrayList<>();
        labels = new String[]{labelPrefix};
        types = new Class[]{Object.class};
    }

    /**
     * Returns the label of the column with the given index.
     *
     * @param i the index of the column.
     * @return the column name as a String.
     */
    public String getLabel(int i) {
        return labels[i];
    }

    /**
     * Clears all items from the list.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Returns the type of the column with the given index.
     *
     * @param i the index of the column.
     * @return the Class representing the column type.
     */
    public Class<?> getType(int i) {
        return types[i];
    }

    /**
     * Removes the item at the given index from the list.
     *
     * @param ind the index of the item to remove.
     */
    public void removeAt(int ind) {
        items.remove(ind);
    }

    /**
     * Adds an item to the list model.
     *
     * @param item the item to add.
     */
    public synchronized void addItem(ListItem item) {
        items.add(item);
    }

    /**
     * Notifies listeners that the contents of the model have changed.
     */
    void refresh() {
        fireContentsChanged(this, 0, items.size() - 1);
    }

    /**
     * Inserts the given item at the beginning of the list.
     *
     * @param m the item to prepend.
     */
    public synchronized void insertFirst(ListItem m) {
        items.add(0, m);
    }

    /**
     * Returns the number of items in this model.
     *
     * @return the size of the list.
     */
    @Override
    public int getSize() {
        return items.size();
    }

    /**
     * Returns the item at the specified index of the model.
     *
     * @param index the index of the item to retrieve.
     * @return the item at the given index.
     */
    @Override
    public ListItem getElementAt(int index) {
        return items.get(index);
    }

    private static final String labelPrefix;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] out = chars;
        int key = 18;
        for (int i = 0; length > i; i++) out[i] ^= (key ^ (i % 7 == 0 ? 104 : i % 7 == 1 ? 82 : i % 7 == 2 ? 35 : i % 7 == 3 ? 83 : i % 7 == 4 ? 77 : i % 7 == 5 ? 102 : 61));
        labelPrefix = new String(chars).intern();
    }
}
