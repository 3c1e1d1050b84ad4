/*
 * Mutable token record in which the indices start at -1 and the strings start as null until they
 * are filled in.
 */
package com;

class TokenHolder {
    String name;
    int startIndex;
    String value;
    int endIndex;
    String label;

    TokenHolder() {
        this.name = null;
        this.startIndex = -1;
        this.value = null;
        this.endIndex = -1;
        this.label = null;
    }
}
