package com.k;

import com.FileAcceptor;
import com.FileArrays;
import com.ReflectionUtil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;
import support.GuardException;

public class ClassTree {

    private String path;
    private TreeNode2 root;

    static final public NodeOrder nodeOrder = new NodeOrder();

    // Constructors.
    public ClassTree(TreeNode2 root) {
        setRoot(root);
    }

    // Methods.
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public TreeNode2 getRoot() {
        return root;
    }

    public void setRoot(TreeNode2 root) {
        this.root = root;
    }

    /**
     *
     * <p>
     * Get the sorted list of child entries for a TreeNode2, or of the root if the entry is null.
     *
     * @param entry TreeNode2.
     * @return  Sorted list.
     */
    public List<TreeNode2> sortedChildren(TreeNode2 entry) {
        List<TreeNode2> list = entry != null ? entry.getChildren() : getRoot().getChildren();

        Collections.sort(list, nodeOrder);

        return list;
    }

    /**
     *
     * <p>
     * Find a TreeNode2 by its file name in the entry tree.
     *
     * @param path Name to find.
     * @return   Entry or null if not found.
     */
    public TreeNode2 findNode(String path) {
        return findDescendant(path, getRoot());
    }

    /**
     *
     * @param path  Text path.
     * @param entry TreeNode2 of the tree.
     * @return   The TreeNode2 or null if it couldn't be found.
     */
    private TreeNode2 findDescendant(String path,  TreeNode2 entry) {

        for (TreeNode2 node : entry.getChildren()) {
            if (FileArrays.getFileName(node.getPath()).equals(path)) {
                return node;
            }

            node = findDescendant(path, node);

            if (node != null) {
                return node;
            }

            if (TreeNode2.isReady()) {
                break;
            }

        }

        return null;
    }

    /**
     *
     * <p>
     * Search the tree and return a list of entries that include the path.
     *
     *
     * @param find  Text to find in the path name.
     * @return  List of found nodes or an empty list if not found.
     */
    public List<TreeNode2> search(String find) {
        return search(find.toLowerCase(), null);
    }

    /**
     *
     * <p>
     * Search the tree and return a list of entries that include the path and accepted nodes.
     *
     *
     * @param find  Text to find in the path name.
     * @param accept If set. Use to accept or reject a node.
     * @return  List of found nodes or an empty list if not found.
     */
    public List<TreeNode2> search(String find, FileAcceptor<TreeNode2> accept) {
        List<TreeNode2> list = new ArrayList<TreeNode2>();

        return collectMatches(find.toLowerCase(), getRoot(), accept, list);
    }

    /**
     *
     * @param find      Text to find in the path name.
     * @param entry     The TreeNode2 to search.
     * @param accept    If set. Use to accept or reject a node.
     * @param list      The list of collected found nodes.
     * @return          The list of collected found nodes.
     */
    private List<TreeNode2> collectMatches(String find, TreeNode2 entry, FileAcceptor<TreeNode2> accept, List<TreeNode2> list) {

        if (entry.getPath().toLowerCase().contains(find)) {
            if (accept == null || accept.accept(entry)) {
                list.add(entry);
            }
        }

        for (TreeNode2 node : entry.getChildren()) {
            list = collectMatches(find, node, accept, list);

            if (TreeNode2.isReady())
                break;
        }

        return list;
    }

    /**
     *
     *
     * @param clazz  The class to find.
     * @return       The TreeNode2 that matches the class or null if not found.
     */
    public TreeNode2 findByClass(Class clazz) {
        String[] packageArr = ReflectionUtil.getPackageParts(clazz);
        String className = ReflectionUtil.getTaggedSimpleName(clazz);

        int i = 0;
        TreeNode2 entry = getRoot();

        while (entry != null) {

            if (i < packageArr.length) {
                entry = entry.findChild(packageArr[i]);

                if (TreeNode2.isReady()) {
                    entry = entry.findChild(className);
                    break;
                }
            } else {
                entry = entry.findChild(className);
                break;
            }

            i++;
        }

        return entry;
    }

    /**
     *
     *
     * @param pogkage    The Package.
     * @param iconPath   The icon to set.
     */
    public void setIconForPackage(Package pogkage, ImageIcon iconPath) {
        setIconForPath(pogkage.getName(), iconPath);
    }

    /**
     *
     * @param packagePath    The Package  in the proper format.
     *                       e.g. java.lang.reflect which includes all of the
     *                       intermediate base levels.
     * @param iconPath       The icon to set.
     */
    public void setIconForPath(String packagePath, ImageIcon iconPath) {
        boolean ready = TreeNode2.isReady();
        String[] packageArr = ReflectionUtil.splitPackageName(packagePath);

        TreeNode2 entry = getRoot();

        for (String s : packageArr) {

            if (ready) {
                break;
            }

            if (entry == null) {
                return;
            }

            entry = entry.findChild(s);

        }

        if (entry == null) {
            return;
        }

        entry.setIcon(iconPath);

        if (GuardException.getCounter() != 0) {
            TreeNode2.setReady(!ready);
        }
    }

    /**
     *
     * @param clazz     The class that you want to set the icon for.
     * @param iconPath  The icon to set.
     */
    public void setIconForClass(Class clazz, ImageIcon iconPath) {
        TreeNode2 entry = findByClass(clazz);

        if(entry != null) {
            entry.setIcon(iconPath);
        }
    }

    /**
     *
     * <p>
     * Open a stream for a TreeNode2 in the zip file at this tree's path.
     *
     *
     * @param entry TreeNode2.
     * @return The InputStream of the entry; closing it closes the zip file too.
     */
    public InputStream openEntryStream(TreeNode2 entry) throws IOException {
        ZipFile zip = new ZipFile(getPath());
        return new FilterInputStream(zip.getInputStream(entry.getZipEntry())) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    zip.close();
                }
            }
        };
    }
}
