/*
 * Converts java.util Optional, OptionalInt, OptionalLong and OptionalDouble to and from the
 * project's JSON layer. deserialize first checks the three primitive optionals, reading a boxed
 * number through the context and JsonUtils. Any other type is read as its raw class and wrapped in
 * Optional. A null read in any branch gives the empty variant. write dispatches on the runtime
 * class of the value and throws TableException, prefixed with the text decoded in the static
 * initializer, for anything that is none of the four types. One shared instance is kept in
 * INSTANCE.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class LogListener2 implements ObjectWriter, TypedReader {

    public static LogListener2 INSTANCE;
    private static final String messagePrefix;

    @Override
    public <T> T deserialize(DeserializerContext context, Type type, Object object) {
        if (type == OptionalInt.class) {
            Integer value = JsonUtils.toInteger(context.read(Integer.class));
            return value == null ? (T) OptionalInt.empty() : (T) OptionalInt.of(value);
        } else if (type == OptionalLong.class) {
            Long value = JsonUtils.toLong(context.read(Long.class));
            return value == null ? (T) OptionalLong.empty() : (T) OptionalLong.of(value);
        } else if (type == OptionalDouble.class) {
            Double value = JsonUtils.toDouble(context.read(Double.class));
            return value == null ? (T) OptionalDouble.empty() : (T) OptionalDouble.of(value);
        }
        // Any type other than the three primitive optionals is reduced to a Class by
        // JsonUtils.rawClass, and that class is what the context reads.
        var elementType = JsonUtils.rawClass(type);

        Object value = context.read(elementType);
        return value == null ? (T) Optional.empty() : (T) Optional.of(value);
    }

    @Override
    public int getPriority() {
        return JsonLexer.LBRACE;
    }

    @Override
    public void write(JsonWriter writer, Object object, Object object1, Type type, int i) throws IOException {
        // s is read once here and consulted only in the three primitive branches, after a present
        // value has been written; when it is null, the method returns at that point.
        String s = AbstractConverter.getDefaultValue();
        // Checking null before any instanceof means a null value writes JSON null and never
        // reaches the else branch, which calls object.getClass().
        if (object == null) {
            writer.writeNull();
        } else if (object instanceof Optional) {
            var optional = (Optional<?>) object;
            // An empty Optional passes null to writeValue.
            writer.writeValue(optional.isPresent() ? optional.get() : null);
        } else if (object instanceof OptionalDouble) {
            OptionalDouble optional = (OptionalDouble) object;
            if (optional.isPresent()) {
                double value = optional.getAsDouble();
                // The double is boxed before it goes to writeValue; int and long values go
                // straight to numberWriter.
                writer.writeValue(Double.valueOf(value));
                if (s == null) {
                    return;
                }
            }
            writer.writeNull();
        } else if (object instanceof OptionalInt) {
            OptionalInt optional = (OptionalInt) object;
            if (optional.isPresent()) {
                int value = optional.getAsInt();
                writer.numberWriter.writeInt(value);
                if (s == null) {
                    return;
                }
            }
            writer.writeNull();
        } else if (object instanceof OptionalLong) {
            OptionalLong optional = (OptionalLong) object;
            if (optional.isPresent()) {
                long value = optional.getAsLong();
                writer.numberWriter.writeLong(value);
                if (s == null) {
                    return;
                }
            }
            writer.writeNull();
        } else {
            throw new TableException(messagePrefix + object.getClass());
        }
    }

    static {
        // Each char is XORed with 100 XOR a mask that depends on its position modulo 7.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 101;
                    break;
                case 1:
                    mask = 111;
                    break;
                case 2:
                    mask = 75;
                    break;
                case 3:
                    mask = 96;
                    break;
                case 4:
                    mask = 84;
                    break;
                case 5:
                    mask = 8;
                    break;
                default:
                    mask = 55;
            }
            chars[index] = (char) (chars[index] ^ (100 ^ mask));
        }
        messagePrefix = new String(chars).intern();
        INSTANCE = new LogListener2();
    }
}
