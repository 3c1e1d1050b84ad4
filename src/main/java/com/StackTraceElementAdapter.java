package com;

import java.lang.reflect.Type;

public class StackTraceElementAdapter implements TypedReader {
    public final static StackTraceElementAdapter instance = new StackTraceElementAdapter();

    private final static String[] keys;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DeserializerContext deserializerContext, Type type, Object object) {

        String className = null;
        String methodName = null;
        String fileName = null;
        int lineNumber = 0;
        String value;

        JsonLexer lexer = deserializerContext.lexer;

        if (lexer.token() == JsonLexer.NULL) {
            lexer.nextToken();
            return null;
        }

        if (lexer.token() != JsonLexer.LBRACE
                && (lexer.token() != JsonLexer.COMMA)) {
            throw new TableException(keys[12] + TokenNames.name(lexer.token()));
        }

        for (;;) {
            value = lexer.scanFieldName(deserializerContext.getSymbolTable());

            if (value == null) {
                if (lexer.token() == JsonLexer.RBRACE) {
                    lexer.nextTokenExpecting(JsonLexer.COMMA);
                    break;
                }

                if (lexer.token() == JsonLexer.COMMA
                        && lexer.isEnabled(Filter.AllowArbitraryCommas)) {
                    continue;
                }
            }
            lexer.nextTokenAfterColon(JsonLexer.LITERAL_STRING);

            if (keys[8].equals(value)) {
                if (lexer.token() == JsonLexer.NULL) {
                    className = null;
                } else if (lexer.token() == JsonLexer.LITERAL_STRING) {
                    className = lexer.stringValue();
                } else {
                    throw new TableException(keys[6]);
                }
            } else if (keys[0].equals(value)) {
                if (lexer.token() == JsonLexer.NULL) {
                    methodName = null;
                } else if (lexer.token() == JsonLexer.LITERAL_STRING) {
                    methodName = lexer.stringValue();
                } else {
                    throw new TableException(keys[9]);
                }
            } else if (keys[5].equals(value)) {
                if (lexer.token() == JsonLexer.NULL) {
                    fileName = null;
                } else if (lexer.token() == JsonLexer.LITERAL_STRING) {
                    fileName = lexer.stringValue();
                } else {
                    throw new TableException(keys[9]);
                }
            } else if (keys[4].equals(value)) {
                if (lexer.token() == JsonLexer.NULL) {
                    lineNumber = 0;
                } else if (lexer.token() == JsonLexer.LITERAL_INT) {
                    lineNumber = lexer.intValue();
                } else {
                    throw new TableException(keys[9]);
                }
            } else if (keys[7].equals(value)) {
                if (lexer.token() == JsonLexer.NULL) {
                    lexer.nextTokenExpecting(JsonLexer.COMMA);
                } else if (lexer.token() == JsonLexer.TRUE) {
                    lexer.nextTokenExpecting(JsonLexer.COMMA);
                    // skip
                } else if (lexer.token() == JsonLexer.FALSE) {
                    lexer.nextTokenExpecting(JsonLexer.COMMA);
                    // skip
                } else {
                    throw new TableException(keys[9]);
                }
            } else if (value == JsonParser.DEFAULT_TYPE_KEY) {
                if (lexer.token() == JsonLexer.LITERAL_STRING) {
                    String text = lexer.stringValue();

                    if (!text.equals(keys[1])) {
                        throw new TableException(keys[2] + text);
                    }
                } else if (lexer.token() != JsonLexer.NULL) {
                    throw new TableException(keys[9]);
                }
            } else if (keys[13].equals(value)) {
                if (lexer.token() != JsonLexer.NULL) {
                    if (lexer.token() == JsonLexer.LITERAL_STRING) {
                        lexer.stringValue();
                        // skipped
                    } else {
                        throw new TableException(keys[9]);
                    }
                }
            } else if (keys[10].equals(value)) {
                if (lexer.token() != JsonLexer.NULL) {
                    if (lexer.token() == JsonLexer.LITERAL_STRING) {
                        lexer.stringValue();
                        // skipped
                    } else {
                        throw new TableException(keys[9]);
                    }
                }
            } else if (keys[3].equals(value)) {
                if (lexer.token() != JsonLexer.NULL) {
                    if (lexer.token() == JsonLexer.LITERAL_STRING) {
                        lexer.stringValue();
                        // skipped
                    } else {
                        throw new TableException(keys[9]);
                    }
                }
            } else {
                throw new TableException(keys[11] + value);
            }

            if (lexer.token() == JsonLexer.RBRACE) {
                lexer.nextTokenExpecting(JsonLexer.COMMA);
                break;
            }
        }

        Object stackTraceElement = new StackTraceElement(className, methodName, fileName, lineNumber);

        return (T)stackTraceElement;
    }

    @Override
    public int getPriority() {
        return JsonLexer.LBRACE;
    }

    // Splits a packed string into length-prefixed segments (the first length is given) and decodes each into the table.
    private static int unpack(String packed, int firstLength, int key, String[] table, int count) {
        int position = -1;
        int segmentLength = firstLength;
        while (true) {
            position++;
            table[count++] = decode(packed.substring(position, Math.min(position + segmentLength, packed.length())), key);
            position += segmentLength;
            if (position >= packed.length()) {
                return count;
            }
            segmentLength = packed.charAt(position);
        }
    }

    private static String decode(String text, int key) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 29;
                    break;
                case 1:
                    mask = 64;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 96;
                    break;
                case 4:
                    mask = 22;
                    break;
                case 5:
                    mask = 29;
                    break;
                default:
                    mask = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    static {
        String[] table = new String[14];
        java.util.Arrays.fill(table, "");
        int count = unpack("", '\n', 25, table, 0);
        unpack("", '\u000e', 121, table, count);
        keys = table;
    }
}
