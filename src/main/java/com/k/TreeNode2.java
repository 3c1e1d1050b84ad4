/*
 * Models one node of a tree built from jar or zip entries, holding a kind, a path, a parent link,
 * a child list, an optional ZipEntry and an optional icon. Qualified and relative names are built
 * by walking parent links upward and prepending each parent's path, stopping at the nearest
 * jar-kind ancestor. A static ready flag shared by every node makes the upward and child loops
 * stop after their first step when it is set. The static initializer fills the labels array and
 * loads the five class-wide icons from the resources it names, so both are set before any node
 * exists.
 */
package com.k;

import com.FileArrays;
import com.ListCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

import javax.swing.ImageIcon;
import support.GuardException;

public class TreeNode2 {

    /**
     * Shared by all nodes and assigned once in the static initializer; getIcon falls back to these
     * by kind when a node has no icon of its own.
     */
    public  static ImageIcon jarIcon;
    public  static ImageIcon packageIcon;
    public  static ImageIcon classIcon;
    public static ImageIcon javaIcon;
    public static ImageIcon defaultIcon;

    /**
     * Filled lazily by getName, so it stays null until the first call.
     */
    private String name;
    private EntryKind kind;

    private String path;
    private ImageIcon icon;

    private TreeNode2 parent;
    private ZipEntry zipEntry;
    /**
     * Starts as an empty ArrayList; setChildren replaces it with the caller's list reference, so
     * later changes through either reference affect the same list.
     */
    private List<TreeNode2> children = new ArrayList<TreeNode2>();

    /**
     * Class-wide flag, reset to false by the static initializer; while true, findChild,
     * getQualifiedName, getRelativePath, getAncestors and the ClassTree walks stop after one step.
     */
    static private boolean ready;
    /**
     * Indexes used: 0 in toString, 4 in loadName, and 1, 2, 3, 5 and 6 as icon resource names.
     */
    private static final String[] labels;

    // Constructors.
    public TreeNode2() {
        setParent(null);
    }

    public TreeNode2(EntryKind kind, String path) {
        setKind(kind);
        setPath(path);
        setParent(null);
    }

    public TreeNode2(EntryKind kind, String path, TreeNode2 parent) {
        setKind(kind);
        setPath(path);
        setParent(parent);
    }

    /**
     * When a node with children is built while ready is set, the GuardException counter goes up by
     * one; ClassTree.setIconForPath flips ready whenever that counter is non-zero.
     */
    public TreeNode2(EntryKind kind, String path, TreeNode2 parent, List<TreeNode2> children) {
        setKind(kind);
        setPath(path);
        setParent(parent);
        setChildren(children);

        if (isReady()) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
        }
    }

    // Methods.

    /** Loads the name on first use. */
    public String getName() {
        // Because loading happens whenever name is null, calling setName(null) makes the next call
        // load it again.
        if (name == null) loadName();

        return name;
    }

    private void loadName() {
        setName(ListCodec.decode(labels[4]));
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntryKind getKind() {
        return kind;
    }

    public void setKind(EntryKind kind) {
        this.kind = kind;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public TreeNode2 getParent() {
        return parent;
    }

    public void setParent(TreeNode2 parent) {
        this.parent = parent;
    }

    public ZipEntry getZipEntry() {
        return zipEntry;
    }

    public void setZipEntry(ZipEntry zipEntry) {
        this.zipEntry = zipEntry;
    }

    /**
     * The live list is returned, not a copy, so ClassTree.sortedChildren reorders this node's
     * children in place.
     */
    public List<TreeNode2> getChildren() {
        return children;
    }

    public TreeNode2 getChild(int index) {
        return children.get(index);
    }

    /**
     * Matches on path, not on name, and returns the first match; with ready set only the first
     * child is checked, so with children "a" and "b", findChild("b") returns null.
     */
    public TreeNode2 findChild(String nodeName) {
        for (TreeNode2 node : children) {

            if (node.getPath().equals(nodeName)) {
                return node;
            }

            if (isReady()) break;
        }

        return null;
    }

    public void setChildren(List<TreeNode2> children) {
        this.children = children;
    }

    public void addChild(TreeNode2 child) {
        children.add(child);
    }

    /**
     * With the default ArrayList, an index outside 0 to size throws IndexOutOfBoundsException.
     */
    public void insertChild(int index, TreeNode2 child) {
        children.add(index, child);
    }

    /**
     * List.remove uses equals, which compares relative paths, so the first child with the same
     * relative path is removed even if it is a different instance.
     */
    public void removeChild(TreeNode2 child) {
        children.remove(child);
    }

    /**
     *
     * @return   The icon set for the entry, else one chosen by its kind or name.
     */
    public ImageIcon getIcon() {
        // An explicitly set icon always wins; otherwise jar, package, java and class kinds map to
        // their shared icons.
        if (!(icon == null)) return icon;

        if (kind.equals(EntryKind.jarEntry)) return jarIcon;

        if (kind.equals(EntryKind.packageEntry)) return packageIcon;

        if(kind.equals(EntryKind.javaEntry)) return javaIcon;

        if(kind.equals(EntryKind.classEntry)) return classIcon;

        // Other kinds get an icon looked up by display name, and defaultIcon if that lookup
        // returns null.
        ImageIcon icon = FileArrays.loadIcon(false, getDisplayName(), 1f);

        if (icon != null) return icon;

        return defaultIcon;
    }

    /** True if the class's canonical name equals the qualified name of this entry. */
    public boolean getCodeFile(Class clazz) {
        // A null class gives false rather than failing.
        return (clazz != null && clazz.getCanonicalName().equals(getQualifiedName()));
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public static void setReady(boolean ready) {
        TreeNode2.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isInactive() {
        return !isReady();
    }

    public String getDisplayName() {
        return FileArrays.formatName(path, false);
    }

    /**
     *
     * @return The fully qualified name of an entry.
     */
    public String getQualifiedName() {
        String name = getPath();
        TreeNode2 parent = getParent();
        boolean trimExtension;

        // Each pass prepends the parent's path and climbs one level until the parent is missing or
        // is a jar; for class C under package p under a jar, name becomes p joined to C, then the
        // jar parent ends the loop with trimExtension true.
        while (true) {

            if (parent != null) {
                boolean parentIsJar = parent.getKind().equals(EntryKind.jarEntry);

                // With ready set the loop ends at once, and trimming depends on whether the direct
                // parent is a jar rather than on this node's kind.
                if (isReady()) {
                    trimExtension = parentIsJar;
                    break;
                }

                if (!parentIsJar) {
                    name = parent.getPath() + "" + name;
                    parent = parent.getParent();
                    continue;
                }
            }

            trimExtension = kind.equals(EntryKind.classEntry);
            break;
        }

        // Java entries are always trimmed, whatever trimExtension holds.
        if (trimExtension || kind.equals(EntryKind.javaEntry)) {
            name = name.substring(0, name.lastIndexOf(""));
        }

        return name;
    }

    /**
     * The top level entry below the jar is not part of the name.
     *
     * @return The relative name of an entry.
     */
    public String getRelativePath() {
        String name = getPath();
        TreeNode2 parent = getParent();

        while(true)
        {

            // The top-level entry under the jar is left out: for jar > p > q > C, q is prepended,
            // then p's parent is the jar and the loop stops, giving q joined to C.
            if (parent == null || parent.getKind().equals(EntryKind.jarEntry)) {
                break;
            }

            if (parent.getParent().getKind().equals(EntryKind.jarEntry)) {
                break;
            }

            name = parent.getPath() + "" + name;
            parent = parent.getParent();

            if (isReady())
                break;
        }

        return name;
    }

    /**
     *
     * <p>
     * Walk up the tree from the node to the jarEntry listing the node and its predecessor nodes.
     * This list is ordered so that the root parent node is the first entry.
     *
     *
     * @return List of the node and its ancestor nodes.
     */
    public List<TreeNode2> getAncestors() {
        // The jar node itself is never added, and this node ends up last because each ancestor is
        // inserted at the front.
        List<TreeNode2> list = new ArrayList<TreeNode2>();
        TreeNode2 parent = this;

        do {
            if (parent == null || parent.getKind().equals(EntryKind.jarEntry)) {
                break;
            }

            list.add(0, parent);
            parent = parent.getParent();

        } while (isInactive());

        return list;
    }

    /**
     *
     * @return  True if the relative paths of both nodes are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality ignores kind and jar, so nodes in different jars with the same relative path
        // are equal.
        if (obj == null || !(obj instanceof TreeNode2)) return false;

        // Compare the relative paths.
        if (!((TreeNode2) obj).getRelativePath().equals(getRelativePath())) return false;

        return true;
    }

    /**
     *
     * @return   The path  and kind.
     */
    @Override
    public String toString() {
        return getPath() + labels[0] + getKind() + "";
    }

    // Decodes the labels, then loads the icons they name.
    static {
        // Every slot starts non-null, so any label the loop does not fill reads as an empty
        // string.
        String[] decoded = new String[7];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();

        // Resetting ready here means every node starts with full tree walks.
        setReady(false);

        char chunkLength = 2;
        int index = -1;
        int key = 91;
        boolean lastPart = false;

        // Each pass takes chunkLength characters from index, XORs each with key ^ mask, where mask
        // cycles through seven values by position within the chunk, and stores the result in the
        // next slot.
        while (true) {
            index++;
            char[] chars = data.substring(index, Math.min(index + chunkLength, data.length())).toCharArray();

            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 31;
                        break;
                    case 2:
                        mask = 107;
                        break;
                    case 3:
                        mask = 98;
                        break;
                    case 4:
                        mask = 102;
                        break;
                    case 5:
                        mask = 58;
                        break;
                    default:
                        mask = 126;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();

            // If data remains, the character just past the chunk gives the next chunk length, and
            // the loop's index++ then steps over that length character.
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }

            if (lastPart) {
                break;
            }

            // A second segment is read with a fresh key and starting chunk length; lastPart
            // ensures the loop ends once that segment is used up.
            data = "";
            dataLength = "".length();
            chunkLength = '\r';
            index = -1;
            key = 54;
            lastPart = true;
        }

        labels = decoded;

        // Resource names are resolved by Class.getResource relative to this class's package.
        jarIcon         = new ImageIcon(TreeNode2.class.getResource(labels[5]));
        packageIcon     = new ImageIcon(TreeNode2.class.getResource(labels[3]));
        classIcon       = new ImageIcon(TreeNode2.class.getResource(labels[2]));
        javaIcon        = new ImageIcon(TreeNode2.class.getResource(labels[6]));
        defaultIcon     = new ImageIcon(TreeNode2.class.getResource(labels[1]));
    }
}
