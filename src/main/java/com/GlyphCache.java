/*
 * Collects non-space characters with their x positions into one NodeChain per y value, creating
 * each chain on first use, and reads its layout and size from the owning ActionTarget5. flush and
 * reset have empty bodies.
 */
package com;

import java.util.HashMap;

public class GlyphCache {

    HashMap<Integer, NodeChain> glyphPages = new HashMap<Integer, NodeChain>();

    ActionTarget5 owner;

    public GlyphCache(ActionTarget5 owner) {
        this.owner = owner;
    }

    public void clear() {
        glyphPages.clear();
    }

    public synchronized void addGlyph(char text, int x, int y, boolean value) {
        // Spaces are dropped, so a row holding only spaces never gets a chain.
        if (text != ' ') {
            NodeChain lst = glyphPages.get(y);
            if (lst == null) {
                lst = new NodeChain(y);
                glyphPages.put(y, lst);
            }
            lst.addNode(text, x, value);
        }
    }

    public synchronized void flush() {
    }

    public synchronized void reset() {
    }

    public Request getLayout() {
        return owner.request;
    }

    public HashMap<Integer, NodeChain> getGlyphPages() {
        return glyphPages;
    }

    /**
     * Replaces the whole map; later addGlyph calls write into the new one.
     */
    public void setGlyphPages(HashMap<Integer, NodeChain> gp) {
        this.glyphPages = gp;
    }

    public int getWidth() {
        return owner.size.width;
    }

    public int getHeight() {
        return owner.size.height;
    }
}
