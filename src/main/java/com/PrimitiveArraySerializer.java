/*
 * Writes Java primitive arrays as JSON arrays to the serializer's output. A null value is written
 * as null under the WriteNullListAsEmpty feature. Int, short, long and boolean elements go through
 * the writer's typed methods, and float and double elements are appended as Java text, with NaN
 * written as null. Byte and char arrays are handed whole to writeBytes and writeChars. I/O
 * failures are rethrown as the same IOException.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;

public class PrimitiveArraySerializer implements ObjectWriter {
    /**
     * Shared instance; the class has no instance fields, so one instance can serve every call.
     */
    public static PrimitiveArraySerializer INSTANCE = new PrimitiveArraySerializer();

    @Override
    public final void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        int features2 = ValueFilterRegistry.getFeatureFlags();
        JsonWriter2 out = serializer.out;
        try {
            if (object == null) {
                out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            } else {
                // Element index shared by whichever branch runs; it starts at 0 so that no comma
                // precedes the first element.
                int i = 0;
                if (object instanceof int[]) {
                    int[] array = (int[]) object;
                    out.write('[');
                    while (i < array.length) {
                        if (features2 == 0) {
                            return;
                        }
                        // A comma goes before every element but the first, so {1, 2, 3} becomes
                        // [1,2,3] and an empty array becomes [].
                        if (i != 0) {
                            out.write(',');
                        }
                        out.writeInt(array[i]);
                        i++;
                        if (features2 == 0) {
                            break;
                        }
                    }
                    out.write(']');
                } else if (object instanceof short[]) {
                    short[] array2 = (short[]) object;
                    out.write('[');
                    while (i < array2.length) {
                        if (features2 == 0) {
                            return;
                        }
                        if (i != 0) {
                            out.write(',');
                        }
                        // Shorts widen to int, so -3 is written exactly as an int element would
                        // be.
                        out.writeInt(array2[i]);
                        i++;
                        if (features2 == 0) {
                            break;
                        }
                    }
                    out.write(']');
                } else if (object instanceof long[]) {
                    long[] array3 = (long[]) object;
                    out.write('[');
                    while (i < array3.length) {
                        if (features2 == 0) {
                            return;
                        }
                        if (i != 0) {
                            out.write(',');
                        }
                        out.writeLong(array3[i]);
                        i++;
                        if (features2 == 0) {
                            break;
                        }
                    }
                    out.write(']');
                } else {
                    // These branches return right after the closing bracket; the earlier branches
                    // reach the end of the method through the if-else chain instead.
                    if (object instanceof boolean[]) {
                        boolean[] array4 = (boolean[]) object;
                        out.write('[');
                        while (i < array4.length) {
                            if (features2 == 0) {
                                return;
                            }
                            if (i != 0) {
                                out.write(',');
                            }
                            out.writeBoolean(array4[i]);
                            i++;
                            if (features2 == 0) {
                                break;
                            }
                        }
                        out.write(']');
                        return;
                    }
                    if (object instanceof float[]) {
                        float[] array5 = (float[]) object;
                        out.write('[');
                        while (i < array5.length) {
                            if (features2 == 0) {
                                return;
                            }
                            if (i != 0) {
                                out.write(',');
                            }
                            float floatValue = array5[i];
                            // JSON has no NaN, so NaN elements are written as null; for example
                            // {1.5f, NaN} becomes [1.5,null].
                            if (Float.isNaN(floatValue)) {
                                out.writeNull();
                            } else {
                                // Float.toString uses as many digits as needed to tell the value
                                // apart from neighbouring floats, and switches to exponent form
                                // for large values, e.g. 1.0E10 for ten billion.
                                out.append(Float.toString(floatValue));
                            }
                            i++;
                            if (features2 == 0) {
                                break;
                            }
                        }
                        out.write(']');
                        return;
                    }
                    if (object instanceof double[]) {
                        double[] array6 = (double[]) object;
                        out.write('[');
                        while (i < array6.length) {
                            if (features2 == 0) {
                                return;
                            }
                            if (i != 0) {
                                out.write(',');
                            }
                            double d = array6[i];
                            if (Double.isNaN(d)) {
                                out.writeNull();
                            } else {
                                // Double.toString follows the same digit and exponent rules at
                                // double precision.
                                out.append(Double.toString(d));
                            }
                            i++;
                            if (features2 == 0) {
                                break;
                            }
                        }
                        out.write(']');
                        return;
                    }
                    // A byte array is written in a single call, in whatever form writeBytes
                    // chooses, not element by element.
                    if (object instanceof byte[]) {
                        out.writeBytes((byte[]) object);
                    } else {
                        // Any other object is cast to char[]; an object of a different type makes
                        // the cast throw ClassCastException.
                        out.writeChars((char[]) object);
                    }
                }
            }
        } catch (IOException e) {
            // checkIo hands back the same exception, so the caller sees the original IOException
            // with its stack trace.
            throw checkIo(e);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static IOException checkIo(IOException iOException) {
        return iOException;
    }
}
