package com;

import java.io.IOException;
import java.lang.reflect.Type;

public class CharacterSerializer implements ObjectWriter, TypedReader {
    public static final CharacterSerializer INSTANCE;

    static {
        INSTANCE = new CharacterSerializer();
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object, Object object2, Type type, int n) throws IOException {
        int computeFlags = ValueFilterRegistry.computeFlags();
        JsonWriter2 writer2 = jsonWriter.writer;
        Character character = (Character) object;
        IOException exception;
        if (character == null) {
            try {
                writer2.writeString("");
                return;
            } catch (IOException iOException) {
                throw unwrap(iOException);
            }
        }
        char c = character.charValue();
        if (c == '\u0000') {
            try {
                writer2.writeString("");
                if (computeFlags == 0) return;
            } catch (IOException iOException) {
                exception = unwrap(iOException);
                throw unwrap(exception);
            }
        }
        try {
            writer2.writeString(character.toString());
        } catch (IOException iOException) {
            exception = unwrap(iOException);
            throw unwrap(exception);
        }
    }

    @Override
    public <T> T deserialize(DeserializerContext context, Type type, Object fieldName) {
        Object v = context.readValue();
        return v == null ? null : (T) JsonUtils.cast(v);
    }

    @Override
    public int getPriority() {
        return JsonLexer.LITERAL_STRING;
    }

    private static IOException unwrap(IOException e) {
        return e;
    }
}
