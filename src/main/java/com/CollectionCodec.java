/*
 * Selects values from a parsed JSON value through a Comparison and shapes the result in one of
 * three modes, fixed by the three shared instances. apply works on a value already in memory,
 * while handle reads the next value from the DeserializerContext and stores its result in the
 * ChainLink instead of returning it. In list mode both gather matches into a fresh ArrayList.
 * Otherwise apply defers to Comparison.values and handle turns an object's values, or an array
 * itself, into the result.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;

class CollectionCodec implements NodeHandler {

    /**
     * True for the LIST and LIST_STRICT instances; it switches both methods from whole-container
     * values to collected matches.
     */
    private boolean listMode;
    /**
     * Only consulted by handle in list mode, where it picks collectStrict over collect; apply
     * never reads it.
     */
    private boolean strict;

    public static final CollectionCodec DEFAULT;
    public static final CollectionCodec LIST;
    public static final CollectionCodec LIST_STRICT;

    /**
     * Built once in the static block and used as the message of every TableException that handle
     * throws.
     */
    private static final String errorMessage;

    private CollectionCodec(boolean listMode, boolean strict) {
        this.listMode = listMode;
        this.strict = strict;
    }

    @Override
    public Object apply(Comparison element, Object ctx, Object value) {
        if (listMode) {
            ArrayList<Object> results = new ArrayList<>();
            element.collect(value, results);
            return results;
        }
        return element.values(value);
    }

    @Override
    public void handle(Comparison element, DeserializerContext parser, ChainLink context) {
        // The chain link must be active before anything is read, so an inactive link fails without
        // consuming parser input.
        if (!context.active) {
            throw new TableException(errorMessage);
        }

        Object object = parser.readObject();

        if (listMode) {
            ArrayList<Object> selected = new ArrayList<>();
            if (strict) {
                element.collectStrict(object, selected);
            } else {
                element.collect(object, selected);
            }
            context.value = selected;
            return;
        }

        // For an object holding a to 1 and b to 2, the result is a JsonArray of its values, sized
        // to the value count up front; an array is stored as the same instance without a copy, and
        // any scalar or null is rejected.
        if (object instanceof JsonObject) {
            Collection<Object> values = ((JsonObject) object).values();
            JsonArray result = new JsonArray(values.size());
            result.addAll(values);
            context.value = result;
        } else if (object instanceof JsonArray) {
            context.value = object;
        } else {
            throw new TableException(errorMessage);
        }
    }

    static {
        // Decodes the packed error message.
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
                case 0:
                    mask = 32;
                    break;
                case 1:
                    mask = 14;
                    break;
                case 2:
                    mask = 81;
                    break;
                case 3:
                    mask = 106;
                    break;
                case 4:
                    mask = 109;
                    break;
                case 5:
                    mask = 119;
                    break;
                default:
                    mask = 50;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (66 ^ mask));
        }
        errorMessage = new String(chars).intern();
        // The message has to be assigned before the instances exist, because any of them can throw
        // with it.
        DEFAULT = new CollectionCodec(false, false);
        LIST = new CollectionCodec(true, false);
        LIST_STRICT = new CollectionCodec(true, true);
    }
}
