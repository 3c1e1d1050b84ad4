/*
 * Instantiates a fixed class through its no-argument constructor, passes the new instance and id
 * to the context's populate method, and returns that result cast to the caller's type. Any
 * instantiation failure becomes a TableException carrying a message built once at class load.
 */
package com;

import java.lang.reflect.Type;

public class Messages2 implements TypedReader {

    public final Class<InstanceType> type;
    private static final String errorMessage;

    // Decodes the packed error message
    static {
        
        var masks = new char[]{15, 51, 20, 93, 115, 111, 115};
        var chars = "".toCharArray();
        
        var sb = new StringBuilder();
        var key = 0x6b;
        var i = 0;
        
        while (i < chars.length) {
            int k = masks[i % masks.length];
            // Each char is XORed with the key combined with a mask that repeats every seven
            // characters.
            sb.append((char) (chars[i] ^ (key ^ k)));
            i++;
        }
        
        errorMessage = sb.toString().intern();
    }
    
    public Messages2(Class<InstanceType> clazz) {
        this.type = clazz;
    }

    @Override
    public <T> T deserialize(DeserializerContext jp, Type listType, Object id) {
        InstanceType instance;

        try {
            instance = type.newInstance();
        } catch (Exception e) {
            throw new TableException(errorMessage);
        }
        return (T) jp.populate(instance, id);
    }

    @Override
    public int getPriority() {
        return JsonLexer.LBRACE;
    }
}
