package com;

/** The names of the JSON lexer's tokens, for messages. */
public final class TokenNames {

    private TokenNames() {
    }

    public static String name(int token) {
        switch (token) {
            case JsonLexer.ERROR:
                return "error";
            case JsonLexer.LITERAL_INT:
                return "int";
            case JsonLexer.LITERAL_FLOAT:
                return "float";
            case JsonLexer.LITERAL_STRING:
                return "string";
            case JsonLexer.TRUE:
                return "true";
            case JsonLexer.FALSE:
                return "false";
            case JsonLexer.NULL:
                return "null";
            case JsonLexer.LBRACE:
                return "{";
            case JsonLexer.RBRACE:
                return "}";
            case JsonLexer.LBRACKET:
                return "[";
            case JsonLexer.RBRACKET:
                return "]";
            case JsonLexer.COMMA:
                return ",";
            case JsonLexer.COLON:
                return ":";
            case JsonLexer.IDENTIFIER:
                return "ident";
            case JsonLexer.EOF:
                return "EOF";
            default:
                return "Unknown";
        }
    }
}
