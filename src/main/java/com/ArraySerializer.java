/*
 * Converts Object arrays to JSON array text and JSON input back into typed Java arrays, shared
 * through one INSTANCE. write sends each element through the JsonWriter, either one per indented
 * line or compactly with a per-class writer cache and reference checks, and puts writer.path back
 * when done. deserialize works out the Java component class, lets the parser fill a JsonArray, and
 * buildArray converts that list into a new array of that class.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class ArraySerializer implements ObjectWriter, TypedReader {

    public static final ArraySerializer INSTANCE = new ArraySerializer();

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter writer, Object object,
            Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter2 out = writer.out;

        int i = 0;

        // The cast comes before the null check; casting null gives null, so a null object still
        // reaches the writeNull branch below.
        Object[] array = (Object[]) object;
        if (object == null) {
            // A null array goes to writeNull with WriteNullListAsEmpty, so JsonWriter2 decides the
            // text that is written.
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);

            return;
        }

        int size = array.length;
        // end is the index of the last element; it is -1 only for a zero-length array, which takes
        // the early return below.
        int end = size - 1;

        if (end == -1) {
            out.append(strings[1]);
            return;
        }

        PathNode2 path = writer.path;
        // Registers this array as the current context under path for nested writes; the finally
        // block restores writer.path to path however the method exits.
        writer.pushContext(path, object, fieldName, 0);

        try {
            // clazz and writer2 cache the ObjectWriter of the latest element class, so a run of
            // same-class elements looks it up once; for {"a","b",1} the lookup runs for String at
            // index 0, index 1 reuses it, and index 2, being last, goes through writeValue.
            Class<?> clazz = null;
            ObjectWriter writer2 = null;

            out.append('[');

            // Pretty output writes every element, the last included, through writeValue, with a
            // comma and new line between elements and the indent raised for the array body.
            if (out.isEnabled(SerializerFeature.PrettyFormat)) {
                writer.increaseIndent();
                writer.println();
                for (i = 0; i < size; ++i) {
                    if (i != 0) {
                        out.write(',');
                        writer.println();
                    }
                    writer.writeValue(array[i], i);
                }
                writer.decreaseIndent();
                writer.println();
                out.write(']');
                return;
            }

            // The compact loop stops before the last element so each element it writes is followed
            // by a comma; the last one is written after the loop.
            for (i = 0; i < end; ++i) {
                Object item = array[i];

                if (item == null) {
                    out.append(strings[2]);
                } else if (writer.containsReference(item)) {
                    writer.writeReference(item);
                } else {
                    Class<?> clazzItem = item.getClass();

                    if (clazzItem == clazz) {
                        // Elements pass their index as the field name, with no declared type and
                        // no features.
                        writer2.write(writer, item, i, null, 0);
                    } else {
                        clazz = clazzItem;
                        writer2 = writer.getObjectWriter(clazzItem);

                        writer2.write(writer, item, i, null, 0);
                    }
                }

                out.append(',');
            }

            Object item = array[end];
            if (item == null) {
                out.append(strings[0]);
            } else {
                if (writer.containsReference(item)) {
                    writer.writeReference(item);
                } else {
                    writer.writeValue(item, end);
                }

                out.append(']');
            }
        } finally {
            writer.path = path;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DeserializerContext parser, Type type, Object fieldName) {
        JsonLexer lexer = parser.lexer;

        int token = lexer.token();
        // A JSON null gives a null array and moves the lexer past the token.
        if (token == JsonLexer.NULL) {
            lexer.nextToken(JsonLexer.COMMA);
            return null;
        }

        // String tokens and token code 26 are read as raw bytes; an empty result becomes null
        // unless the target type is byte[].
        if (token == JsonLexer.LITERAL_STRING || token == 26) {
            byte[] bytes = lexer.bytesValue();
            lexer.nextToken(JsonLexer.COMMA);
            if (bytes.length == 0 && type != byte[].class) {
                return null;
            }
            return (T) bytes;
        }

        // componentType keeps the generic element type for parsing, while componentClass is the
        // concrete class used to allocate the result array.
        Type componentType = null;
        Class<?> componentClass = null;
        if (type instanceof Class) {
            Class clazz = (Class) type;
            componentType = componentClass = clazz.getComponentType();
        } else {
            // Any non-Class type is cast to GenericArrayType; the cast throws for other Type
            // kinds.
            GenericArrayType clazz = (GenericArrayType) type;
            componentType = clazz.getGenericComponentType();

            // A type-variable component, as in T[], is resolved against the type of the enclosing
            // parse context: if that type is parameterized, the argument whose declared parameter
            // name matches the variable is taken.
            if (componentType instanceof TypeVariable) {
                TypeVariable typeVar = (TypeVariable) componentType;
                Type objType = parser.context().type;
                if (objType instanceof ParameterizedType) {
                    ParameterizedType objParamType = (ParameterizedType) objType;
                    Type objRawType = objParamType.getRawType();
                    Type actualType = null;
                    if (objRawType instanceof Class) {
                        Class<?> objRawClass = (Class<?>) objRawType;
                        TypeVariable[] objTypeParams = objRawClass.getTypeParameters();
                        for (int i = 0; i < objTypeParams.length; ++i) {
                            if (objTypeParams[i].getName().equals(typeVar.getName())) {
                                actualType = objParamType.getActualTypeArguments()[i];
                            }
                        }
                    }
                    // Only a resolved Class is used; an argument that is not a Class, or no
                    // matching name, falls back to Object.
                    if (actualType instanceof Class) {
                        componentClass = (Class) actualType;
                    } else {
                        componentClass = Object.class;
                    }
                } else {
                    // Without a parameterized context, the variable's first bound decides the
                    // class.
                    componentClass = JsonUtils.toClass(typeVar.getBounds()[0]);
                }
            } else {
                componentClass = JsonUtils.toClass(componentType);
            }
        }

        JsonArray array = new JsonArray();
        // The parser fills the generic JsonArray first; buildArray then turns it into the typed
        // array.
        parser.parseInto(componentType, array, fieldName);
        return buildArray(parser, componentClass, array);
    }

    /**
     * Allocates an array of componentType sized to the parsed list and fills it slot by slot; a
     * null list gives null.
     */
    private <T> T buildArray(DeserializerContext parser, Class<?> componentType, JsonArray array) {
        if (array == null) {
            return null;
        }

        int size = array.size();

        Object objArray = Array.newInstance(componentType, size);

        for (int i = 0; i < size; ++i) {
            Object element = array.get(i);
            // An element that is the list itself marks a self-reference, so the new array is
            // stored into its own slot.
            if (element == array) {
                Array.set(objArray, i, objArray);
                continue;
            }

            // For array component types, an element already of that type is kept as it is; any
            // other element is cast to JsonArray and built by a recursive call.
            if (componentType.isArray()) {
                Object arrayObj;
                if (componentType.isInstance(element)) {
                    arrayObj = element;
                } else {
                    arrayObj = buildArray(parser, componentType, (JsonArray) element);
                }
                Array.set(objArray, i, arrayObj);
                continue;
            }

            Object element2 = null;

            // A nested list that holds the outer list is patched with the new array and turned
            // into a plain array with toArray instead of being cast.
            if (element instanceof JsonArray) {
                JsonArray elementArray = (JsonArray) element;
                boolean circularReference = false;

                for (int j = 0; j < elementArray.size(); ++j) {
                    Object item = elementArray.get(j);
                    if (item == array) {
                        elementArray.set(i, objArray);
                        circularReference = true;
                    }
                }
                if (circularReference) {
                    element2 = elementArray.toArray();
                }
            }

            if (element2 == null) {
                // All other elements are converted by JsonUtils.castTo using the parser's
                // configuration.
                element2 = JsonUtils.castTo(element, componentType, parser.config());
            }

            Array.set(objArray, i, element2);
        }

        // The JsonArray is then linked to the built array, and its element type is recorded.
        array.setBacking(objArray);
        array.setElementType(componentType);

        return (T) objArray;
    }

    @Override
    public int getPriority() {
        // The priority reuses the lexer's LBRACKET token code.
        return JsonLexer.LBRACKET;
    }
    /**
     * Text constants that write appends, filled once by the static initializer.
     */
    private static String[] strings;
    static {
        decode("");
    }

    /**
     * decode splits enc into chunks, XORs each character with key and a mask chosen by its
     * position modulo 7, and interns each result into the next slot of strings; slots no chunk
     * reaches keep the fill value.
     */
    static void decode(String enc) {
        strings = new String[3];
        java.util.Arrays.fill(strings, "");
        int pos = 0, index = 0, max = enc.length();
        int key = 98;
        // The first chunk has a fixed length; each following chunk is preceded by its length.
        for (int count = 5; ; count = enc.charAt(pos++)) {
            char[] chars = enc.substring(pos, Math.min(pos + count, enc.length())).toCharArray();
            for (int i = 0, l = chars.length; i < l; ++i) {
                chars[i] ^= key ^ ((i % 7) == 0 ? 60 : ((i % 7) == 1 ? 3 : ((i % 7) == 2 ? 7 : ((i % 7) == 3 ? 74 : ((i % 7) == 4 ? 21 : ((i % 7) == 5 ? 23 : 127))))));
            }
            strings[index++] = new String(chars).intern();
            pos += count;
            if (pos >= max) {
                break;
            }
        }
    }

    private static IOException unwrap(IOException e) {
        return e;
    }
}
