/*
 * Immutable node in a path of keys, each node pointing to its parent up to a root with no parent.
 * toString and getPath render the path by walking parents first through appendTo, which writes '$'
 * for the root, an index in brackets for Integer keys, and a dot followed by the key for other
 * keys. Keys holding characters other than ASCII letters, digits or characters above 128 are
 * escaped with backslashes.
 */
package com;

public class PathNode2 {
    /** Parent. */
    public final PathNode2 parent;

    public final Object value;
    
    public final Object key;

    public final int index;
    

    /**
     * Text written in place of a null key; it is built once by the static initializer when the
     * class loads.
     */
    private static final String NULL_KEY;

    /**
     * The reserved argument is accepted but not stored.
     */
    public PathNode2(PathNode2 parent, Object value, Object key, int index, int reserved) {
        this.parent = parent;
        this.value = value;
        this.key = key;
        this.index = index;
    }
    
    @Override
    public String toString() {
        // A root node renders as the empty string, so only non-root nodes call appendTo.
        if (parent == null) return "";
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }
    
    /** Appends the string representation of this node. */
    protected void appendTo(StringBuilder sb) {
        // When GuardFlags.value() is nonzero, each branch below returns after writing its own
        // part, so exactly one part is added per node; with a key of 3 under a root the result is
        // "$[3]".
        int flag = GuardFlags.value();
        if (parent == null) {
            sb.append('$');
            if (flag != 0) return;
        }
        parent.appendTo(sb);
        if (key == null) {
            sb.append(NULL_KEY);
            if (flag != 0) return;
        }
        if (key instanceof Integer) {
            sb.append('[').append(((Integer) key).intValue()).append(']');
            if (flag != 0) return;
        }
        sb.append('.');
        String k = key.toString();
        // With a zero flag the key is written only if it is empty or its first character is '0' or
        // higher, and no escaping is done.
        if (flag == 0) {
            if (k.isEmpty() || k.charAt(0) >= '0') sb.append(k);
            return;
        }
        boolean hasWeirdChar = false;
        for (int i = 0; i < k.length(); i++) {
            char c = k.charAt(i);
            if (!((c >= '0') && (c <= '9')) && !((c >= 'A') && (c <= 'Z')) && !((c >= 'a') && (c <= 'z')) && !(c > 128)) {
                hasWeirdChar = true;
                break;
            }
        }
        if (!hasWeirdChar) {
            sb.append(k);
            return;
        }
        // Each character that needs it is prefixed with backslashes: a backslash gains three more,
        // a quote gets three, and any other such character gets two. For example, key "a b"
        // renders as ".a\\ b".
        for (int i = 0; i < k.length(); i++) {
            char c = k.charAt(i);
            if (c == '\\') sb.append('\\').append('\\').append('\\');
            else if ((c >= '0') && (c <= '9') || (c >= 'A') && (c <= 'Z') || (c >= 'a') && (c <= 'z') || (c > 128)) {
                sb.append(c);
                continue;
            }

            // escape
            else if (c == '"') sb.append('\\').append('\\').append('\\');
            else sb.append('\\').append('\\');
            sb.append(c);
        }
    }
    
    public PathNode2 getParent() {
		return parent;
	}

	public Object getValue() {
		return value;
	}

	public Object getKey() {
		return key;
	}

	public String getPath() {
		return toString();
	}

	static {
		char[] chars = ("").toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= 79 ^ (i % 7 == 0 ? 92 : i % 7 == 1 ? 44 : i % 7 == 2 ? 108 : i % 7 == 3 ? 116 : i % 7 == 4 ? 73 : i % 7 == 5 ? 96 : 19);
		}
		NULL_KEY = new String(chars).intern();
	}
}
