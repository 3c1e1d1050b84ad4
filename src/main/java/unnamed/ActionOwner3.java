package unnamed;

/** What a tree's node editor was opened from ({@link NodeNameEditor}): the saved sessions' browser. */
public interface ActionOwner3 {
}
