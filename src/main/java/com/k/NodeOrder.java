/*
 * Orders tree nodes by where their EntryKind sits in the enum's declared order; a node whose kind
 * is null gets index -1 and sorts first.
 */
package com.k;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class NodeOrder  implements Comparator<TreeNode2> {

    private List<EntryKind> kinds = Arrays.asList(EntryKind.values());

    @Override
    public int compare(TreeNode2 node, TreeNode2 other) {
        return Integer.valueOf(kinds.indexOf(node.getKind())).compareTo(Integer.valueOf(kinds.indexOf(other.getKind())));
    }

}
