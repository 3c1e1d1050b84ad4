/*
 * Declares callbacks for a node being selected, deleted, renamed, moved or added, each receiving a
 * MouseState.
 */
package unnamed;

public interface TreeActionListener {

    void onNodeSelected(MouseState event);

    void onNodeDeleted(MouseState event);

    void onNodeRenamed(MouseState event);

    void onNodeMoved(MouseState event);

    void onNodeAdded(MouseState event);
}
