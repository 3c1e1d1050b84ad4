/*
 * Groups characters arriving at increasing indices into chain nodes: addNode keeps appending to
 * the current node while the index stays within a gap of the previous one, and opens a new node,
 * registered in both the list and the index map, when the gap is exceeded. The chain also tracks
 * the first and last index seen, and findNode looks up a node level near a given position.
 */
package com;

import java.util.ArrayList;
import java.util.HashMap;

import support.GuardException;

public class NodeChain {
    /**
     * Node receiving characters; null until the first addNode.
     */
    ChainNode2 current;
    /**
     * Maps each node's starting index to the node.
     */
    HashMap<Integer, ChainNode2> nodesByIndex;
    ArrayList<ChainNode2> nodes;
    public int first;
    public int last;
    /**
     * Index from the previous addNode; starts at -1.
     */
    int cursor;
    int level;
    public int depth;
    public int offset;
    public int limit;
    public int count;
    private static String[] strings;

    { cursor = -1; }

    public void addNode(char ch, int index, boolean treatAsDoublePress) {
        String[] ss = getStrings();
        // Allowed step between indices: 2 for a double press, 1 otherwise, e.g. after index 5,
        // index 7 stays in the current node only for a double press.
        int gap = treatAsDoublePress ? 2 : 1;
        if (current == null || index - cursor > gap) {
            if (current == null || index - cursor > 1 + 0) {
                ChainNode2 n = new ChainNode2(index);
                n.setChain(this);
                nodes.add(n);
                nodesByIndex.put(index, n);
                current = n;
            } else {
                current.advanceTo(index);
                if (ss == null) {
                    GuardException.setCounter(GuardException.getCounter() + 1);
                    ChainNode2 n = new ChainNode2(index);
                    n.setChain(this);
                    nodes.add(n);
                    nodesByIndex.put(index, n);
                    current = n;
                }
            }
        }
        cursor = index;
        if (first < 0) {
            first = index;
        }
        // first is set once, since the constructor starts it at -1; last follows every call.
        last = index;
        current.add(ch, treatAsDoublePress);
    }

    public int findNode(int position) {
        String[] ss = getStrings();
        for (int i = 0; i < nodes.size(); i++) {
            ChainNode2 node = nodes.get(i);
            int d = node.getLevel();
            if (ss == null) {
                return d;
            }
            // Matches a node whose level is below position by less than 10, e.g. position 15
            // matches level 8 but not level 3.
            if (d < position && position - node.getLevel() < 10) {
                return d;
            }
            if (ss == null) {
                break;
            }
        }
        return -1;
    }

    static {
        if (getStrings() == null) {
            setStrings(new String[3]);
        }
    }

    public NodeChain(int level) {
        String[] ss = getStrings();
        nodesByIndex = new HashMap<Integer, ChainNode2>();
        nodes = new ArrayList<ChainNode2>();
        first = -1;
        this.level = level;
        if (GuardException.getCounter() == 0) {
            setStrings(new String[4]);
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<ChainNode2> getNodes() {
        return nodes;
    }

    public void setNodes(ArrayList<ChainNode2> nodes) {
        this.nodes = nodes;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public static void setStrings(String[] strings) {
        NodeChain.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }
}
