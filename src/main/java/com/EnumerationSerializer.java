/*
 * Writes an Enumeration as a JSON array, handing each non-null element to the object writer looked
 * up for its runtime class. A null enumeration is written as null with the WriteNullListAsEmpty
 * feature, and null elements are written as plain null. When WriteClassName is on, the field's
 * first generic type argument is passed down as each element's declared type. The path context is
 * pushed before the array and restored in a finally block, so it is reset even when an element
 * write throws.
 */
package com;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;

public class EnumerationSerializer implements ObjectWriter {
    public static EnumerationSerializer INSTANCE = new EnumerationSerializer();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter2 out = serializer.writer;
        if(object == null){
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        Type nestedFieldType = null;
        if(out.isEnabled(SerializerFeature.WriteClassName)){
            if(fieldType instanceof ParameterizedType){
                nestedFieldType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
            }
        }

        Enumeration enumeration = (Enumeration) object;

        PathNode2 startState = serializer.path;
        serializer.pushContext(startState, object, fieldName, 0);
        try{
            int i = 0;
            out.append('[');
            while(enumeration.hasMoreElements()){
                Object item = enumeration.nextElement();

                // The post-increment puts a comma before every element except the first, and
                // leaves i one past the element's zero-based position.
                if(i++ != 0){
                    out.append(',');
                }

                if(item == null){
                    out.writeNull();
                    continue;
                }

                // i - 1 is the element's position, passed as its field name; for the third
                // element, i is 3 here and the name is 2.
                serializer.getObjectWriter(item.getClass()).write(serializer, item, i - 1, nestedFieldType, 0);
            }

            out.append(']');
        }finally{
            serializer.path = startState;
        }
    }

}
