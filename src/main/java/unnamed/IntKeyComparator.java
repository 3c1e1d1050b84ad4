/*
 * Orders objects by the int key FileTree.extractKey gives each, ascending; comparing instead of
 * subtracting keeps extreme keys from overflowing.
 */
package unnamed;

import java.util.Comparator;

class IntKeyComparator implements Comparator {
    final FileTree keyExtractor;

    IntKeyComparator(FileTree fileTree) {
        this.keyExtractor = fileTree;
    }

    public int compare(Object obj, Object obj2) {
        int extractKey = this.keyExtractor.extractKey(obj);
        int extractKey2 = this.keyExtractor.extractKey(obj2);
        if (extractKey > extractKey2) {
            return 1;
        }
        return extractKey < extractKey2 ? -1 : 0;
    }
}
