package unnamed;

/**
 * Interface for receiving notifications about items that are added to or removed from a collection.
 */
public interface ItemObserver {

    /**
     * Called when an item is added to the observed collection.
     *
     * @param item the item that was added.
     */
    void itemAdded(HttpRetryClient item);

    /**
     * Called when an item is removed from the observed collection.
     *
     * @param item the item that was removed.
     */
    void itemRemoved(HttpRetryClient item);

    /**
     * Returns the key of this observer.
     *
     * @return a key descriptor for the observer.
     */
    String getKey();
    
}
