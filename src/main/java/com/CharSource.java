package com;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Checks that a text is one well-formed JSON value, reading it one character at a time; the
 * subclasses read from a string, a reader, bytes or a stream.
 */
public abstract class CharSource implements Closeable {
    /** What the text holds: an object, an array, or a single value. */
    public enum Type {
        Object, Array, Value
    }

    protected int position = -1;
    protected char current;
    protected boolean atEnd;
    private Type type;
    private Boolean valid;

    /** Moves to the next character, or sets {@link #atEnd}. */
    abstract void advance();

    void initialize() {
        skipWhitespace();
    }

    public static CharSource from(String text) {
        return new StringCharSource(text);
    }

    public static CharSource from(Reader reader) {
        return new ReaderCharSource(reader);
    }

    public static CharSource from(byte[] utf8) {
        return new ByteArrayCharSource(utf8);
    }

    public static CharSource from(InputStream stream) {
        return new StreamCharSource(stream);
    }

    /** Whether the whole text is one JSON value, with nothing but white space after it. */
    public boolean validate() {
        if (valid == null) {
            if (current == '{') {
                type = Type.Object;
            } else if (current == '[') {
                type = Type.Array;
            } else {
                type = Type.Value;
            }
            boolean ok = value();
            skipWhitespace();
            valid = ok && atEnd;
        }
        return valid;
    }

    public Type getType() {
        validate();
        return type;
    }

    /** Skips a string literal: called on its opening quote, it stops after the closing one. */
    protected void readStringLiteral() {
        advance();
        while (!atEnd) {
            if (current == '\\') {
                advance();
                if (current == 'u') {
                    for (int i = 0; i < 4; i++) {
                        advance();
                    }
                }
            } else if (current == '"') {
                advance();
                return;
            }
            advance();
        }
    }

    private boolean value() {
        if (atEnd) {
            return false;
        }
        switch (current) {
            case '{':
                return members('}', true);
            case '[':
                return members(']', false);
            case '"':
                readStringLiteral();
                return true;
            case 't':
                return word("true");
            case 'f':
                return word("false");
            case 'n':
                return word("null");
            default:
                return number();
        }
    }

    /** The entries of an object (name, colon, value) or an array (value), between commas. */
    private boolean members(char close, boolean named) {
        advance();
        skipWhitespace();
        if (current == close) {
            advance();
            return true;
        }
        while (true) {
            if (named) {
                if (current != '"') {
                    return false;
                }
                readStringLiteral();
                skipWhitespace();
                if (current != ':') {
                    return false;
                }
                advance();
                skipWhitespace();
            }
            if (!value()) {
                return false;
            }
            skipWhitespace();
            if (current == ',') {
                advance();
                skipWhitespace();
            } else if (current == close && !atEnd) {
                advance();
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean word(String word) {
        for (int i = 0; i < word.length(); i++) {
            if (atEnd || current != word.charAt(i)) {
                return false;
            }
            advance();
        }
        return true;
    }

    private boolean number() {
        if (current == '-') {
            advance();
        }
        if (!digits()) {
            return false;
        }
        if (current == '.') {
            advance();
            if (!digits()) {
                return false;
            }
        }
        if (current == 'e' || current == 'E') {
            advance();
            if (current == '+' || current == '-') {
                advance();
            }
            return digits();
        }
        return true;
    }

    private boolean digits() {
        boolean any = false;
        while (!atEnd && current >= '0' && current <= '9') {
            advance();
            any = true;
        }
        return any;
    }

    private void skipWhitespace() {
        while (!atEnd && (current == ' ' || current == '\t' || current == '\r' || current == '\n' || current == '\f')) {
            advance();
        }
    }

    @Override
    public void close() throws IOException {
    }
}
