package com;

/** One open object or array of a {@link JsonStreamWriter}, with the state of what was last written in it. */
class ChainNode {
    final ChainNode parent;
    int depth;

    ChainNode(ChainNode parent, int depth) {
        this.parent = parent;
        this.depth = depth;
    }
}
