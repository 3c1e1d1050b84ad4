/*
 * Reads chars from a String by index, setting current to 0 and atEnd past the last char, and adds
 * a scan that moves past a double-quoted literal, escapes included.
 */
package com;

class StringCharSource extends CharSource {

    private final String source;

    public StringCharSource(String source) {
        this.source = source;
        advance();
        initialize();
    }

    @Override
    void advance() {
        position++;
        if (position >= source.length()) {
            current = 0;
            atEnd = true;
        } else {
            current = source.charAt(position);
        }
    }

    /**
     * Treats the current char as the opening quote and returns with current on the char after the
     * closing quote, or at end of input.
     */
    protected final void readStringLiteral() {
        // Scan ahead for the closing quote; once an escape shows up, step through char by char instead.
        int index = position + 1;
        while (index < source.length()) {
            char charAt = source.charAt(index);
            if (charAt == '\\') {
                break;
            }
            if (charAt == '"') {
                position = index;
                advance();
                return;
            }
            index++;
        }
        // Slow path, also reached when no quote is found. It skips the opening char, then walks so
        // an escaped quote is not taken as the end.
        advance();
        for (;;) {
            if (current == '\\') {
                advance();
                if (current == 'u') {
                    // skip the 'u' and its four hex digits
                    advance();
                    advance();
                    advance();
                    advance();
                    advance();
                } else {
                    advance();
                }
                continue;
            }
            if (current == '"') {
                advance();
                return;
            }
            // An unterminated literal stops here with atEnd set instead of looping forever.
            if (atEnd) {
                return;
            }
            advance();
        }
    }
}
