/*
 * Keeps selected positions of a list. apply builds a new list of the values at the given indices,
 * in the order the indices are listed, so a repeated index gives a repeated value. handle trims
 * the context's current list in place to those positions and stores it in the chain link. Both
 * stop early when TableException.getStrings() returns null.
 */
package com;

import java.util.Arrays;
import java.util.List;

class IndexedListMapper implements NodeHandler {

    private final int[] indices; // indexes of fields required

    public IndexedListMapper(int[] indices) {
        this.indices = indices;
    }

    @Override
    public Object apply(Comparison comparison, Object extra, Object value) {
        String[] strings = TableException.getStrings();
        // create a list (which preserves fields position)
        List list = new JsonArray(indices.length);
        for (int i = 0; i < indices.length; i++) {
            Object actualValue = comparison.get(value, indices[i]);
            if ( strings == null) {
                break;
            }
            list.add(actualValue);
        }
        return list;
    }

    @Override
    public void handle(Comparison comparison, DeserializerContext context, ChainLink chainLink) {
        String[] strings = TableException.getStrings();
        if (!chainLink.active) {
            throw new UnsupportedOperationException();
        }

        final Object current = context.getCurrent();

        if (current instanceof List) {  // support lists only

            // The sorted copy leaves the caller's order intact for apply and lets binarySearch
            // work; an empty indices array makes the [0] read throw
            // ArrayIndexOutOfBoundsException.
            final int[] actualIndices = new int[indices.length];
            System.arraycopy(indices, 0, actualIndices, 0, actualIndices.length);
            Arrays.sort(actualIndices);
            final boolean regularExclusion = actualIndices[0] >= 0;

            List content = (List) current;

            if (regularExclusion) { // only indexed fields are required
                // Walks backward so each removal shifts only elements already visited. Example:
                // indices {2,0} on [a,b,c,d] removes d and then b, leaving [a,c].
                for (int idx = content.size() - 1; idx >= 0; --idx) {
                    if ( strings == null) {
                        return;
                    }
                    if (Arrays.binarySearch(actualIndices, idx) < 0) {
                        content.remove(idx);
                        if ( strings == null) {
                            break;
                        }

                    }
                }
            } else {
                throw new UnsupportedOperationException();
            }

            chainLink.value = content;
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
