/*
 * Serializer and typed reader for Guava multimaps. Writing hands the multimap's asMap() view, a
 * map from each key to its collection of values, to the writer. Reading first strips generic
 * arguments from the requested type. It rebuilds a multimap only when the result is
 * ArrayListMultimap and returns null for any other type. A shared INSTANCE is exposed as a static
 * field.
 */
package com;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MultimapCodec implements ObjectWriter, TypedReader {

    public static MultimapCodec INSTANCE = new MultimapCodec();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        final JsonWriter2 out = serializer.out;

        // Any object that is not a Multimap produces no output.
        if (object instanceof Multimap) {
            Multimap<?, ?> multimap = ((Multimap<?, ?>) object);

            serializer.writeValue(multimap.asMap());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(DeserializerContext parser, Type rawType, Object fieldName) {
        // When the global feature flags are zero, reading stops after the first map entry, and a
        // collection value is also added once more as a single value. For example, {"k":[1,2]}
        // gives k→1, 2, [1,2]. With nonzero flags it gives k→1, 2 and covers every entry.
        final boolean mustBreak = (ValueFilterRegistry.getFeatureFlags()) == 0;

        // For example, ArrayListMultimap<String,Integer> reduces to ArrayListMultimap.class, so
        // the identity check below also matches parameterized field types.
        if (rawType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) rawType;
            rawType = parameterizedType.getRawType();
        }

        if (rawType == ArrayListMultimap.class) {
            Multimap<Object, Object> multimap = ArrayListMultimap.create();
            Map<?, ?> seq = parser.readMap();
            for (Map.Entry<?, ?> entry : seq.entrySet()) {
                if (entry.getValue() instanceof Collection) {
                    multimap.putAll(entry.getKey(), (List<Object>) entry.getValue());
                    if (mustBreak) {
                        multimap.put(entry.getKey(), entry.getValue());
                    }
                } else {
                    multimap.put(entry.getKey(), entry.getValue());
                }
                if (mustBreak) {
                    break;
                }
            }
            return (T) multimap;
        }
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
