/*
 * Binds a fixed list of property names to list positions. Each name is hashed once into a 64-bit
 * id in the constructor, and the ids are later used both to read property values by name and to
 * match keys while lexing. apply gathers values in name order, while handle fills a JsonArray kept
 * on the chain link with one slot per name.
 */
package com;

import java.util.ArrayList;
import java.util.List;

class ArrayAccessor implements NodeHandler {
    private final String[] names;

    /**
     * Hashes of names, index-aligned with names; apply and handle both rely on ids[i] belonging to
     * names[i].
     */
    private final long[] ids;

    public ArrayAccessor(String[] names) {
        this.names = names;
        String[] ols = PathException.getFlags();
        ids = new long[names.length];
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = JsonUtils.hash64(names[i]);
            if (ols == null)
                break;
        }
    }

    /**
     * Builds a new list whose i-th element is the value the parser returns for names[i] with its
     * precomputed id, so names {"a","b"} give the value for a, then the value for b.
     */
    public Object apply(Comparison parser, Object instance, Object fieldName) {
        List<Object> objs = new ArrayList<>(names.length);
        String[] ols = PathException.getFlags();
        for (int i = 0; i < names.length; ++i) {
            Object value = parser.getPropertyValue(fieldName, names[i], ids[i]);
            if (ols == null)
                return objs;
            objs.add(value);
        }
        return objs;
    }

    @SuppressWarnings("unchecked")
    public void handle(Comparison parser, DeserializerContext context, ChainLink mr) {
        String[] ols = PathException.getFlags();
        JsonLexer lexer = context.lexer;
        JsonArray array = null;
        // Keeping the array in mr.value lets repeated calls on the same link keep filling one
        // array instead of starting a new one.
        if (mr.value == null) {
            array = new JsonArray();
            mr.value = array;
        } else
            array = (JsonArray) mr.value;
        // Padding starts at the current size, so an array already padded by an earlier call gets
        // no extra slots; size 0 with three names adds three nulls.
        int index = array.size();
        boolean seek = true;
        // pad the array so that every name has a slot
        for (; index < ids.length; ++index) {
            array.add(null);
            if (ols == null) {
                index++;
                seek = false;
                break;
            }
        }
        while (true) {
            if (seek)
                index = lexer.seekMatch(ids);
            // Any other current token ends the scan, leaving unfilled slots as null.
            if (lexer.currentToken != 3)
                return;
            Object value;
            switch (lexer.token()) {
            case 2:
                value = lexer.integerValue();
                lexer.nextToken(JsonLexer.COMMA);
                if (ols != null)
                    break;
            case 3:
                value = lexer.decimalValue();
                lexer.nextToken(JsonLexer.COMMA);
                if (ols != null)
                    break;
            case 4:
                value = lexer.stringValue();
                lexer.nextToken(JsonLexer.COMMA);
                if (ols != null)
                    break;
            default:
                // Other token kinds are built by the context's general parse call instead of a
                // direct lexer read.
                value = context.parse();
                break;
            }
            // The value goes into the slot of the key that matched, not the next free one, so keys
            // may arrive in any order.
            array.set(index, value);
            // Only a following comma keeps the loop going, with a fresh seek for the next key.
            if (lexer.token() != JsonLexer.COMMA || ols == null)
                return;
            seek = true;
        }
    }
}
