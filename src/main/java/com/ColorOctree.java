/*
 * Builds a color octree from packed RGB pixels to reduce an image to a limited palette. addColor
 * walks each pixel's red, green and blue bits from the top bit down, creating nodes until it
 * reaches a leaf six levels below the root, and sums the channel values in that leaf. When the
 * leaf count passes reduceThreshold, reduceTree merges the deepest children into their parents.
 * fillPalette then averages each leaf into an opaque color and stores its palette slot in the
 * leaf's id, which getPaletteIndex reads back, so a palette must be built before any index lookup.
 * levelLists, leafCount and nodeCount are shared bookkeeping kept in step by addColor and
 * reduceTree.
 */
package com;

import java.util.Vector;

public class ColorOctree implements ColorQuantizer {
    /**
     * Count of non-root nodes: raised on each node creation in addColor and lowered for each child
     * merged away in reduceTree.
     */
    private int nodeCount = 0;
    /**
     * Depth-0 node created in the constructor; it is never placed in a level list, so reduceTree
     * never merges it away.
     */
    private ProfileNode root;
    /**
     * Leaf count above which inserting pixels triggers a reduction; only setMaxColors assigns it.
     */
    private int reduceThreshold;
    private int maxColors;
    /**
     * Number of nodes currently marked leaf; a merge subtracts one per removed child and adds one
     * for the parent that becomes a leaf.
     */
    private int leafCount = 0;
    /**
     * Entry k holds every live node created while descending at level k, that is, nodes at depth
     * k+1; reduceTree scans these lists from deep to shallow.
     */
    private Vector[] levelLists;
    /**
     * Diagnostic texts printed when a walk or reduction runs out of levels; filled by the static
     * initializer.
     */
    private static final String[] messages;

    /**
     * Starts with a 256-color limit, so the reduce threshold is max(512, 512) = 512. If
     * Config.getToken() returns non-null, the constructor returns after creating the first level
     * list, and root stays null.
     */
    public ColorOctree() {
        this.setMaxColors(256);
        String s = Config.getToken();
        this.levelLists = new Vector[6];

        for (int level = 0; level <= 5; ++level) {
            this.levelLists[level] = new Vector();
            if (s != null) {
                return;
            }
        }

        this.root = new ProfileNode(this);
    }

    /**
     * The threshold is at least 512 and otherwise twice the color limit: 100 colors give 512,
     * while 400 colors give 800.
     */
    @Override
    public void setMaxColors(int maxColors) {
        this.maxColors = maxColors;
        this.reduceThreshold = Math.max(512, maxColors * 2);
    }

    /**
     * Adds length pixels starting at pixels[offset], checking after each one whether the leaf
     * count has passed reduceThreshold and reducing back to that threshold if so.
     */
    @Override
    public void addPixels(int[] pixels, int offset, int length) {
        String guard = Config.getToken();
        int index = 0;

        while (index < length) {
            this.addColor(pixels[index + offset]);
            if (this.leafCount > this.reduceThreshold) {
                this.reduceTree(this.reduceThreshold);
            }

            ++index;
            if (guard != null) {
                break;
            }
        }

    }

    /**
     * Follows the same octant path addColor used and returns the id of the first leaf reached. If
     * the path leaves the tree, it returns the id of the last node reached, which fillPalette set
     * to the first slot of that node's last non-null child. Ids are only meaningful after
     * getPalette or quantize has run fillPalette.
     */
    @Override
    public int getPaletteIndex(int color) {
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        String guard = Config.getToken();
        ProfileNode node = this.root;
        int level = 0;

        while (level <= 5) {
            // Level 0 tests bit 128 and level 5 tests bit 4, so the two lowest bits of each
            // channel never affect the path.
            int bit = 128 >> level;
            // The octant packs one bit per channel as red*4 + green*2 + blue: for 0xFF8000, level
            // 0 sees the red and green bits set, giving 6, and level 1 sees only red's bit 64,
            // giving 4.
            int octant = 0;
            int redBit = red & bit;
            if (guard != null) {
                return redBit;
            }

            if (redBit != 0) {
                octant += 4;
            }

            if ((green & bit) != 0) {
                octant += 2;
            }

            if ((blue & bit) != 0) {
                ++octant;
            }

            ProfileNode child = node.children[octant];
            if (child == null) {
                return node.id;
            }

            if (child.leaf) {
                return child.id;
            }

            node = child;
            ++level;
            if (guard != null) {
                break;
            }
        }

        // Reached only when the walk runs past level 5 without meeting a leaf or a missing child;
        // it prints a diagnostic and falls back to slot 0.
        System.out.println(messages[0]);
        return 0;
    }

    /**
     * Descends one level per loop, creating missing children along the way. The child created at
     * level 5 becomes a leaf holding this pixel, and an existing leaf at any depth, including one
     * produced by a merge, absorbs the pixel into its sums.
     */
    private void addColor(int color) {
        String guard = Config.getToken();
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        ProfileNode node = this.root;
        int level = 0;

        while (level <= 5) {
            int bit = 128 >> level;
            int octant = 0;
            if (guard != null) {
                return;
            }

            if ((red & bit) != 0) {
                octant += 4;
            }

            if ((green & bit) != 0) {
                octant += 2;
            }

            if ((blue & bit) != 0) {
                ++octant;
            }

            ProfileNode child = node.children[octant];
            childCheck: {
                if (child == null) {
                    // tag counts a node's live children; reduceTree merges only nodes whose tag is
                    // above 0 and lowers it once per removed child.
                    ++node.tag;
                    child = new ProfileNode(this);
                    child.parent = node;
                    node.children[octant] = child;
                    node.leaf = false;
                    ++this.nodeCount;
                    // Registering the child under its creation level lets reduceTree find it
                    // without walking the tree.
                    this.levelLists[level].addElement(child);
                    // At level 5 the child is a leaf six levels deep: total, min and max start the
                    // running sums of red, green and blue, and index records the level.
                    if (level == 5) {
                        child.leaf = true;
                        child.count = 1;
                        child.total = red;
                        child.min = green;
                        child.max = blue;
                        child.index = level;
                        ++this.leafCount;
                        return;
                    }

                    node = child;
                    // A freshly created inner node has no leaf data, so the leaf check below is
                    // skipped and the walk moves on to the next level.
                    if (guard == null) {
                        break childCheck;
                    }
                }

                // Counts and channel sums are accumulated so fillPalette can later divide them:
                // two pixels with red 100 and 200 give total 300 with count 2, which averages to
                // 150.
                if (child.leaf) {
                    ++child.count;
                    child.total += red;
                    child.min += green;
                    child.max += blue;
                    return;
                }

                node = child;
            }

            ++level;
            if (guard != null) {
                break;
            }
        }

        System.out.println(messages[2]);
    }

    // Merges children into their parents, deepest levels first, until the leaf count drops to the limit.
    private void reduceTree(int limit) {
        String guard = Config.getToken();
        // Starts at list 4, whose nodes sit at depth 5 and own the deepest children, held in list
        // 5; each pass moves up one list until list 0 is done.
        int level = 4;

        while (true) {
            // check mirrors level at the top of each pass, so once level drops below 0 the scan
            // prints a diagnostic and returns; this happens when even list 0 cannot bring the leaf
            // count down to the limit.
            int check = level;
            scan: while (true) {
                if (check >= 0) {
                    Vector nodes = this.levelLists[level];
                    if (guard != null) {
                        return;
                    }

                    if (nodes != null && nodes.size() > 0) {
                        int position = 0;
                        do {
                            if (position >= nodes.size()) {
                                break;
                            }

                            ProfileNode node = (ProfileNode) nodes.elementAt(position);
                            // Only nodes with live children are merged; a node already merged has
                            // tag 0 and is skipped on later passes.
                            check = node.tag;
                            if (guard != null) {
                                continue scan;
                            }

                            if (check > 0) {
                                int octant = 0;
                                ProfileNode merged;
                                while (true) {
                                    if (octant < 8) {
                                        ProfileNode child = node.children[octant];
                                        merged = child;
                                        if (guard != null) {
                                            break;
                                        }

                                        if (merged != null) {
                                            if (!child.leaf) {
                                                System.out.println(messages[1]);
                                            }

                                            // The parent takes over the child's count and channel
                                            // sums, so its later average covers every pixel of the
                                            // merged children.
                                            node.count += child.count;
                                            node.total += child.total;
                                            node.min += child.min;
                                            node.max += child.max;
                                            node.children[octant] = null;
                                            --node.tag;
                                            --this.leafCount;
                                            --this.nodeCount;
                                            // The child is removed from the list below it so that
                                            // later scans of that list do not revisit it.
                                            this.levelLists[level + 1].removeElement(child);
                                        }

                                        ++octant;
                                        if (guard == null) {
                                            continue;
                                        }
                                    }

                                    merged = node;
                                    break;
                                }

                                // For example, with limit 512 and 513 leaves, merging a node that
                                // has three leaf children gives 513 - 3 + 1 = 511, and the method
                                // returns.
                                merged.leaf = true;
                                ++this.leafCount;
                                if (this.leafCount <= limit) {
                                    return;
                                }
                            }

                            ++position;
                        } while (guard == null);
                    }

                    --level;
                    if (guard == null) {
                        break;
                    }
                }

                System.out.println(messages[3]);
                return;
            }
        }
    }

    /**
     * Allocates one slot per current leaf and fills the slots depth-first; fillPalette also stores
     * each leaf's slot in its id for getPaletteIndex.
     */
    @Override
    public int[] getPalette() {
        int size = this.leafCount;
        int[] palette = new int[size];
        this.fillPalette(this.root, palette, 0);
        return palette;
    }

    /**
     * Builds the tree from every pixel, reducing to reduceThreshold during insertion and then to
     * the palette length, and writes the averaged colors into the caller's palette in octant
     * order. Setting maxColors here leaves reduceThreshold as setMaxColors last set it.
     */
    public void quantize(int[] pixels, int[] palette) {
        String guard = Config.getToken();
        int pixelCount = pixels.length;
        this.maxColors = palette.length;
        int index = 0;
        int leaves;
        int limit;

        while (true) {
            if (index < pixelCount) {
                this.addColor(pixels[index]);
                leaves = this.leafCount;
                limit = this.reduceThreshold;
                if (guard != null) {
                    break;
                }

                if (leaves > limit) {
                    this.reduceTree(this.reduceThreshold);
                }

                ++index;
                if (guard == null) {
                    continue;
                }
            }

            leaves = this.leafCount;
            limit = this.maxColors;
            break;
        }

        // Final reduction to the caller's palette size: a 16-entry palette cuts a tree of up to
        // 512 leaves down to 16, as far as merging allows.
        if (leaves > limit) {
            this.reduceTree(this.maxColors);
        }

        this.fillPalette(this.root, palette, 0);
    }

    /**
     * Writes leaves depth-first in octant order 0 to 7, starting at slot index, and returns the
     * next free slot; each call passes that return value into the next sibling's call, so slots
     * stay consecutive.
     */
    private int fillPalette(ProfileNode node, int[] palette, int index) {
        String guard = Config.getToken();
        // Runs on every recursive call; once the outermost call has reduced the tree to maxColors,
        // the check is false for the nested calls.
        if (this.leafCount > this.maxColors) {
            this.reduceTree(this.maxColors);
        }

        if (node.leaf) {
            int count = node.count;
            // Alpha is forced to 255 through -16777216 (0xFF000000), and each channel is its sum
            // divided by count: count 2 with sums 300, 100 and 50 gives 0xFF963219.
            palette[index] = -16777216 | node.total / count << 16 | node.min / count << 8 | node.max / count;
            node.id = index++;
            if (guard == null) {
                return index;
            }
        }

        int octant = 0;

        while (octant < 8) {
            if (node.children[octant] != null) {
                // An inner node's id ends up as the first slot of its last non-null child, which
                // getPaletteIndex returns when a color's path stops at this node.
                node.id = index;
                index = this.fillPalette(node.children[octant], palette, index);
            }

            ++octant;
            if (guard != null) {
                break;
            }
        }

        return index;
    }

    // Decodes the message table.
    static {
        // The four slots cover indices 0 to 3, used by the diagnostic println calls in
        // getPaletteIndex, reduceTree and addColor.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0017';
        int pos = -1;

        outer:
        while (true) {
            int key = 41;
            ++pos;
            String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
            int mode = -1;

            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int currentKey = key;
                int index = 0;

                while (true) {
                    if (charCount <= index) {
                        String value = (new String(chars)).intern();
                        switch (currentMode) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    break;
                                }

                                messages = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    continue outer;
                                }

                                data = "";
                                dataLength = "".length();
                                chunkLength = '\u0012';
                                pos = -1;
                                break;
                        }

                        key = 51;
                        ++pos;
                        chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
                        mode = 0;
                        break;
                    }

                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 101;
                            break;
                        case 1:
                            mask = 123;
                            break;
                        case 2:
                            mask = 13;
                            break;
                        case 3:
                            mask = 94;
                            break;
                        case 4:
                            mask = 66;
                            break;
                        case 5:
                            mask = 111;
                            break;
                        default:
                            mask = 95;
                    }

                    chars[index] = (char) (chars[index] ^ (currentKey ^ mask));
                    ++index;
                }
            }
        }
    }
}
