package com;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cuts JSON text into tokens. The token numbers are those the readers test: 1 error, 2 integer,
 * 3 decimal, 4 string, 6 true, 7 false, 8 null, 12 '{', 13 '}', 14 '[', 15 ']', 16 ',', 17 ':',
 * 18 a bare name, 20 the end. After a token its text and value stay readable until the next one.
 */
public class JsonLexer {
    public static final int ERROR = 1;
    public static final int LITERAL_INT = 2;
    public static final int LITERAL_FLOAT = 3;
    public static final int LITERAL_STRING = 4;
    public static final int TRUE = 6;
    public static final int FALSE = 7;
    public static final int NULL = 8;
    public static final int LBRACE = 12;
    public static final int RBRACE = 13;
    public static final int LBRACKET = 14;
    public static final int RBRACKET = 15;
    public static final int COMMA = 16;
    public static final int COLON = 17;
    public static final int IDENTIFIER = 18;
    public static final int EOF = 20;

    private final String text;
    private final int features;
    private int bp;
    private int token;
    private int tokenStart;
    private String stringValue;
    /** The state of the last match of {@link #seekMatch}: 3 once a wanted property's value is reached. */
    public int currentToken;
    private Locale locale = Locale.getDefault();
    private TimeZone timeZone = TimeZone.getDefault();

    public JsonLexer(String text) {
        this(text, 0);
    }

    public JsonLexer(String text, int features) {
        this.text = text;
        this.features = features;
    }

    public int token() {
        return token;
    }

    public int getToken() {
        return token;
    }

    public boolean isEnabled(Filter feature) {
        return (features & feature.mask) != 0;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /** Where the current token starts, for messages. */
    public int pos() {
        return tokenStart;
    }

    private char ch() {
        return bp < text.length() ? text.charAt(bp) : 0;
    }

    private void skipWhitespace() {
        while (bp < text.length()) {
            char c = text.charAt(bp);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f' || c == '\b') {
                bp++;
            } else if (c == '/' && isEnabled(Filter.AllowComment) && bp + 1 < text.length()) {
                skipComment();
            } else {
                return;
            }
        }
    }

    private void skipComment() {
        if (text.charAt(bp + 1) == '/') {
            int end = text.indexOf('\n', bp);
            bp = end < 0 ? text.length() : end + 1;
        } else {
            int end = text.indexOf("*/", bp + 2);
            bp = end < 0 ? text.length() : end + 2;
        }
    }

    public void nextToken() {
        skipWhitespace();
        tokenStart = bp;
        stringValue = null;
        if (bp >= text.length()) {
            token = EOF;
            return;
        }
        char c = text.charAt(bp);
        switch (c) {
            case '{':
                bp++;
                token = LBRACE;
                return;
            case '}':
                bp++;
                token = RBRACE;
                return;
            case '[':
                bp++;
                token = LBRACKET;
                return;
            case ']':
                bp++;
                token = RBRACKET;
                return;
            case ',':
                bp++;
                token = COMMA;
                return;
            case ':':
                bp++;
                token = COLON;
                return;
            case '"':
                scanString('"');
                return;
            case '\'':
                if (isEnabled(Filter.AllowSingleQuotes)) {
                    scanString('\'');
                    return;
                }
                break;
            default:
                if (c == '-' || c >= '0' && c <= '9') {
                    scanNumber();
                    return;
                }
                if (Character.isJavaIdentifierStart(c)) {
                    scanIdentifier();
                    return;
                }
        }
        token = ERROR;
    }

    /** Reads the next token; the expected token is only a hint that this lexer does not need. */
    public void nextToken(int expect) {
        nextToken();
    }

    public void nextTokenExpecting(int expect) {
        nextToken();
    }

    /** Steps over the colon after a name and reads the token of the value. */
    public void nextTokenAfterColon(int expect) {
        skipWhitespace();
        if (ch() == ':') {
            bp++;
        }
        nextToken();
    }

    private void scanString(char quote) {
        StringBuilder sb = new StringBuilder();
        bp++;
        while (true) {
            if (bp >= text.length()) {
                throw new TableException("unclosed string at " + tokenStart);
            }
            char c = text.charAt(bp++);
            if (c == quote) {
                break;
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = bp < text.length() ? text.charAt(bp++) : 0;
            switch (e) {
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u':
                    if (bp + 4 > text.length()) {
                        throw new TableException("bad escape at " + bp);
                    }
                    sb.append((char) Integer.parseInt(text.substring(bp, bp + 4), 16));
                    bp += 4;
                    break;
                default:
                    sb.append(e);
            }
        }
        stringValue = sb.toString();
        token = LITERAL_STRING;
    }

    private void scanNumber() {
        int start = bp;
        boolean decimal = false;
        if (ch() == '-') {
            bp++;
        }
        while (bp < text.length()) {
            char c = text.charAt(bp);
            if (c >= '0' && c <= '9') {
                bp++;
            } else if (c == '.' || c == 'e' || c == 'E' || (c == '+' || c == '-') && decimal) {
                decimal = true;
                bp++;
            } else {
                break;
            }
        }
        stringValue = text.substring(start, bp);
        char suffix = ch();
        if (suffix == 'L' || suffix == 'S' || suffix == 'B' || suffix == 'F' || suffix == 'D') {
            bp++;
            decimal |= suffix == 'F' || suffix == 'D';
        }
        token = decimal ? LITERAL_FLOAT : LITERAL_INT;
    }

    private void scanIdentifier() {
        int start = bp;
        while (bp < text.length() && Character.isJavaIdentifierPart(text.charAt(bp))) {
            bp++;
        }
        stringValue = text.substring(start, bp);
        switch (stringValue) {
            case "true":
                token = TRUE;
                break;
            case "false":
                token = FALSE;
                break;
            case "null":
                token = NULL;
                break;
            default:
                token = IDENTIFIER;
        }
    }

    /**
     * Reads the name of the next property of an object (the lexer stands after its '{' or ',') and
     * its colon; at the object's end, the token becomes '}' and the name is null.
     */
    public String scanFieldName(InternTable symbols) {
        nextToken();
        while (token == COMMA && isEnabled(Filter.AllowArbitraryCommas)) {
            nextToken();
        }
        if (token == RBRACE) {
            return null;
        }
        if (token != LITERAL_STRING && !(token == IDENTIFIER && isEnabled(Filter.AllowUnQuotedFieldNames))) {
            throw new TableException("property name expected at " + tokenStart);
        }
        String name = stringValue;
        skipWhitespace();
        if (ch() != ':') {
            throw new TableException("':' expected at " + bp);
        }
        return name;
    }

    public String stringValue() {
        return stringValue;
    }

    public String numberString() {
        return stringValue;
    }

    public int intValue() {
        return Integer.parseInt(stringValue);
    }

    /** The integer token's value: 1 is true for the readers that read booleans as numbers. */
    public int scanInt() {
        return intValue();
    }

    public long longValue() {
        return Long.parseLong(stringValue);
    }

    /** The integer token's value as an Integer, a Long or a BigInteger, as it fits. */
    public Number integerValue() {
        BigInteger value = new BigInteger(stringValue);
        if (value.bitLength() < 32) {
            return value.intValue();
        }
        return value.bitLength() < 64 ? (Number) value.longValue() : value;
    }

    public BigDecimal decimalValue() {
        return new BigDecimal(stringValue);
    }

    public float floatValue() {
        return Float.parseFloat(stringValue);
    }

    public double doubleValue() {
        return Double.parseDouble(stringValue);
    }

    /** The string token's bytes, which it holds in Base64. */
    public byte[] bytesValue() {
        return Base64.getDecoder().decode(stringValue);
    }

    /**
     * Moves to the value of the next property, in the object being read, whose name's 64-bit hash is
     * one of the given ones, skipping the others; it returns that name's index and sets
     * {@link #currentToken} to 3, or sets it to another state when the object ends first.
     */
    public int seekMatch(long[] hashes) {
        while (true) {
            String name = scanFieldName(null);
            if (name == null) {
                currentToken = -1;
                nextToken();
                return -1;
            }
            long hash = JsonUtils.hash64(name);
            for (int i = 0; i < hashes.length; i++) {
                if (hashes[i] == hash) {
                    nextTokenAfterColon(0);
                    currentToken = 3;
                    return i;
                }
            }
            nextTokenAfterColon(0);
            skipValue();
            if (token != COMMA) {
                currentToken = -1;
                return -1;
            }
        }
    }

    /** On an array's '[', moves to the item at the index; whether the array has that item. */
    public boolean hasIndex(int index) {
        if (token != LBRACKET) {
            return false;
        }
        nextToken();
        for (int i = 0; i < index; i++) {
            if (token == RBRACKET) {
                return false;
            }
            skipValue();
            if (token != COMMA) {
                return false;
            }
            nextToken();
        }
        return token != RBRACKET;
    }

    /** Skips the value that starts at the current token, and reads the token after it. */
    void skipValue() {
        int depth = 0;
        do {
            if (token == LBRACE || token == LBRACKET) {
                depth++;
            } else if (token == RBRACE || token == RBRACKET) {
                depth--;
            } else if (token == EOF || token == ERROR) {
                throw new TableException("unexpected end at " + tokenStart);
            }
            nextToken();
        } while (depth > 0);
    }
}
